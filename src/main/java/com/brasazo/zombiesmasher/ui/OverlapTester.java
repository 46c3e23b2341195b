package com.brasazo.zombiesmasher.ui;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class OverlapTester {
	
	/**
	 * Check whether two rectangles are overlapping or not.
	 * 
	 * 
	 */
	public static boolean overlapRectangles (Rectangle r1, Rectangle r2) {
		// Strict comparisons, so rectangles that only share an edge do not overlap: r1 at x=0 with
		// width 10 and r2 at x=10 give 10 > 10, which is false.
		return r1.x < r2.x + r2.width && r1.x + r1.width > r2.x && r1.y < r2.y + r2.height
			&& r1.y + r1.height > r2.y;
	}
	/**
	 * Check whether rectangle contains the point or not
	 * @param r
	 * @param p
	 * @return
	 */
	public static boolean pointInRectangle (Rectangle r, Vector2 p) {
		// Bounds are inclusive, so a point on the border counts as inside.
		return r.x <= p.x && r.x + r.width >= p.x && r.y <= p.y && r.y + r.height >= p.y;
	}
	/**
	 * Check whether rectangle contains the point or not
	 * @param r
	 * @param x
	 * @param y
	 * @return
	 */
	public static boolean pointInRectangle (Rectangle r, float x, float y) {
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
	/**
	 * Check whether circle c1 and circle c2 are overlapping or not
	 * @param c1
	 * @param c2
	 * @return
	 */
	public static boolean overlapCircles (Circle c1, Circle c2) {
		Vector2 delta = new Vector2(c1.x-c2.x,c1.y-c2.y);
		float distance = delta.len();
		// Strict, so touching circles do not overlap: radii 3 and 4 with centres 7 apart gives
		// false.
		return distance < c1.radius+c2.radius;
	}
	/**
	 * check whether circle contains this point or not
	 * @param c1
	 * @param x
	 * @param y
	 * @return
	 */
	public static boolean pointInCircle (Circle c1, float x, float y) {
		return 	c1.contains(x, y);
	}
	/*
	 * check whether the two lines are overlapping or not
	 * if false, CrossPoint is left unchanged
	 * else if true, CrossPoint will be the real cross point
	 * */
	public static boolean lineAndLine(Vector2 a, Vector2 b, Vector2 c, Vector2 d, Vector2 CrossPoint)
	{
		// Twice the signed area of each triangle. A zero or shared sign means c and d lie on one
		// side of ab, so touching or collinear segments return false.
		float area_abc=(a.x-c.x)*(b.y-c.y)-(a.y-c.y)*(b.x-c.x);
		float area_abd=(a.x-d.x)*(b.y-d.y)-(a.y-d.y)*(b.x-d.x);
		if(area_abc*area_abd>=0){
			return false;
		}
		float area_cda=(c.x-a.x)*(d.y-a.y)-(c.y-a.y)*(d.x-a.x);
		// Derived from the other three areas instead of being computed again.
		float area_cdb=area_cda+area_abc-area_abd;
		if((area_cda*area_cdb)>=0){
			return false;
		}
		// Opposite signs keep the denominator nonzero and t strictly between 0 and 1 along a to b.
		float t=area_cda/(area_abd-area_abc);
		CrossPoint.x=a.x+t*(b.x-a.x);
		CrossPoint.y=a.y+t*(b.y-a.y);
		return true;
	}
	/*
	 * check whether the line and circle are overlapping or not
	 * if false, PtInter is left unchanged
	 * else if true, PtInter will be the first cross point by given line
	 * 
	 * */
	public static boolean lineAndCircle(Vector2 a, Vector2 b1, Vector2 ballPosition, float ballR, float mattleR, Vector2 ptInter)
	{
		boolean flag = false;
		// Work on a copy so the caller's b1 is not moved by the extension below.
		Vector2 b = new Vector2(b1.x, b1.y);
		Vector2 ab = new Vector2(b.x - a.x, b.y - a.y);
		Vector2 ao; 
		Vector2 bo; 
		float len;
		// A zero-length segment has no direction. It returns false and leaves ptInter unchanged.
		if(ab.len() == 0)
		{
			return false;
		}
		else
		{
			len = ab.len();
			Vector2 d = new Vector2(ab.x/len, ab.y/len);
			// Extend the segment past b1 by mattleR: a=(0,0), b1=(10,0), mattleR=2 gives b=(12,0).
			b.x = b1.x + d.x * mattleR;
			b.y = b1.y + d.y * mattleR;
			
			ab = new Vector2(b.x - a.x, b.y - a.y);
			ao = new Vector2(ballPosition.x - a.x, ballPosition.y - a.y);
			bo = new Vector2(ballPosition.x - b.x, ballPosition.y - b.y);
			float area_o = Math.abs(
					(a.x-ballPosition.x)*(b.y-ballPosition.y)-
					(a.y-ballPosition.y)*(b.x-ballPosition.x)
					);
			// Triangle area divided by its base gives the perpendicular distance from the centre
			// to the line.
			float aob = 	area_o / ab.len();
			if(aob > ballR)
			{
				flag = false;
			}
			else if (ab.len()>ao.len() && ab.len()>bo.len())
			{
				flag = true;
			}
			else
			{
				flag = false;
			}
			// A centre lying exactly on the line is rejected here, but the end check below can
			// still accept it.
			if(area_o == 0)
			{
				flag = false;
			}
			// A ball covering the extended end always counts, overriding the checks above.
			if(bo.len()<=ballR)
			{
				flag = true;
			}
			if(flag)
			{
				// Projection along d minus the half chord gives the first entry point. For
				// a=(0,0), d=(1,0), centre (10,3) and r=5: val1=10, val=16, tt=4, so t=6-mattleR.
				float val1 = (ao.x * d.x + ao.y *d.y);
				float val2 = val1*val1;
				float ao2 = (ao.x*ao.x + ao.y*ao.y);
				float r2 = ballR*ballR;
				float val = r2 -ao2+val2;
				float tt = (float) Math.sqrt(val);
				float t = val1 - tt -mattleR;
				ptInter.x = a.x + d.x*t;
				ptInter.y = a.y + d.y*t;
			}
		}
		
		return flag;
	}
	
	/**
	 * Tests the centre line first, then two copies offset by mattleR on each side, shifting a hit
	 * back toward the centre line.
	 */
	public static boolean circleAndRectangle(Vector2 a, Vector2 b, Vector2 ballPosition, float ballR, float mattleR, Vector2 ptInter)
	{
		boolean flag = false;
		if(lineAndCircle(a, b, ballPosition, ballR, mattleR, ptInter))
		{
			flag = true;
		}
		else
		{
			Vector2 ab =new Vector2(b.x-a.x, b.y-a.y);
			ab.nor();
			Vector2 cab = new Vector2(ab.y, -ab.x);
			Vector2 a1 = new Vector2(a.x + cab.x* mattleR,a.y + cab.y*mattleR );
			Vector2 b1 = new Vector2(b.x + cab.x* mattleR, b.y + cab.y *mattleR);
			Vector2 a2 = new Vector2(a.x - cab.x* mattleR,a.y - cab.y*mattleR );
			Vector2 b2 = new Vector2(b.x - cab.x* mattleR, b.y - cab.y *mattleR);
			if(lineAndCircle(a1, b1, ballPosition, ballR, mattleR, ptInter))
			{
				ptInter.x -= (cab.x + (-ab.x/2))*mattleR;
				ptInter.y -= (cab.y + (-ab.y/2))*mattleR;
				flag = true;
			}
			else if(lineAndCircle(a2, b2, ballPosition, ballR, mattleR, ptInter))
			{
				ptInter.x += (cab.x+ab.x/2)*mattleR;
				ptInter.y += (cab.y+ab.y/2)*mattleR;
				flag = true;
			}
		}
		return flag;
	}
	
	
	
	/**
	 * Like circleAndRectangle, but also catches a ball within ballR+mattleR of b. With ballR 5,
	 * mattleR 2 and bo 4, ptInter lands 3 units back from b along ab.
	 */
	public static boolean circleAndRectangle1(Vector2 a, Vector2 b, Vector2 ballPosition, float ballR, float mattleR, Vector2 ptInter)
	{
		boolean flag = false;
		Vector2 ab =new Vector2(b.x-a.x, b.y-a.y);
		ab.nor();
		Vector2 bo = new Vector2(b.x-ballPosition.x,b.y-ballPosition.y);
		if(lineAndCircle(a, b, ballPosition, ballR, mattleR, ptInter))
		{
			flag = true;
		}
		else if(bo.len()<=ballR+mattleR)
		{
			ptInter.x = b.x - (ballR+mattleR-bo.len())*ab.x;
			ptInter.y = b.y - (ballR+mattleR-bo.len())*ab.y;
			
			flag = true;
		}
		else
		{
			Vector2 cab = new Vector2(ab.y, -ab.x);
			Vector2 a1 = new Vector2(a.x + cab.x* mattleR,a.y + cab.y*mattleR );
			Vector2 b1 = new Vector2(b.x + cab.x* mattleR, b.y + cab.y *mattleR);
			Vector2 a2 = new Vector2(a.x - cab.x* mattleR,a.y - cab.y*mattleR );
			Vector2 b2 = new Vector2(b.x - cab.x* mattleR, b.y - cab.y *mattleR);
			if(lineAndCircle(a1, b1, ballPosition, ballR, mattleR, ptInter))
			{
				ptInter.x -= cab.x*mattleR;
				ptInter.y -= cab.y*mattleR;
				flag = true;
			}
			else if(lineAndCircle(a2, b2, ballPosition, ballR, mattleR, ptInter))
			{
				ptInter.x += cab.x*mattleR;
				ptInter.y += cab.y*mattleR;
				flag = true;
			}
		}
		return flag;
	}
	
	
	
	

}
