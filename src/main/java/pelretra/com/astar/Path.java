/*
 * Holds a found path as {x, y} pairs ordered from start to target. The finder builds it backwards:
 * each prependStep inserts at index 0, so the last step prepended becomes step 0, the start. The
 * getters read by index, and ArrayList throws for any index outside 0..getLength()-1.
 */
package pelretra.com.astar;

import java.util.ArrayList;

/**
 * A path found by a PathFinder: its steps from the start to the target, both included.
 */
public class Path {
	/** The steps, each an {x, y} pair, start first */
	private final ArrayList<int[]> steps = new ArrayList<int[]>();

	/**
	 * Get the number of steps, start and target included.
	 * @return The number of steps in the path
	 */
	public int getLength() {
		return steps.size();
	}

	/**
	 * Get the x coordinate of a step.
	 * @param index The index of the step (0 is the start)
	 * @return The x coordinate of the step
	 */
	public int getX(int index) {
		return steps.get(index)[0];
	}

	/**
	 * Get the y coordinate of a step.
	 * @param index The index of the step (0 is the start)
	 * @return The y coordinate of the step
	 */
	public int getY(int index) {
		return steps.get(index)[1];
	}

	/**
	 * Put a step in front of the others.
	 * @param x The x coordinate of the step
	 * @param y The y coordinate of the step
	 */
	public void prependStep(int x, int y) {
		steps.add(0, new int[] {x, y});
	}
}
