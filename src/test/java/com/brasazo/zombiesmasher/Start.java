package com.brasazo.zombiesmasher;

import java.io.BufferedReader;
import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the game on the device stand-in and feeds it the command file named by
 * -Dcommands (wait S, tap X Y, hold X Y S, drag X1 Y1 X2 Y2, back, show), printing the screen
 * after each command. Screen coordinates, origin top left, 480x800.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		Device device = new Device();
		BufferedReader in = new BufferedReader(new FileReader(System.getProperty("commands")));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			float[] n = new float[w.length];
			for (int i = 1; i < w.length; i++) n[i] = Float.parseFloat(w[i]);
			if (w[0].equals("wait")) device.wait(n[1]);
			else if (w[0].equals("tap")) device.tap(n[1], n[2]);
			else if (w[0].equals("hold")) device.hold(n[1], n[2], n[3]);
			else if (w[0].equals("drag")) device.drag(n[1], n[2], n[3], n[4], 0.3f);
			else if (w[0].equals("back")) device.back();
			else if (w[0].equals("show")) for (String s : device.show()) System.out.println("  " + s);
			else if (!w[0].isEmpty()) throw new IllegalArgumentException("unknown command: " + line);
			System.out.println("> " + line.trim() + " -> " + device.screenName());
		}
		in.close();
	}
}
