package com.brasazo.zombiesmasher.level;

// What ActorStage drives: a wave of actors.
public interface LevelInterface {

	// Builds the spawn list; Level calls it from its constructor.
	void startPositions();

	// One frame of the wave; true once it has spawned everything and no living actor is left.
	boolean act(float delta);
}
