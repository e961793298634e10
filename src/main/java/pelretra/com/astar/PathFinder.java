package pelretra.com.astar;

/**
 * The description for a class that can find a path from one location to another.
 */
public interface PathFinder {
	/**
	 * Find a path from the starting location provided to the target
	 * location provided. The moving object specified will determine
	 * tile patterns (such as those that cannot be traversed and the 
	 * cost for traversing various terrains).
	 * 
	 * @param mover The entity that will be moving along the path
	 * @param sx The x coordinate of the start location
	 * @param sy The y coordinate of the start location
	 * @param tx The x coordinate of the target location
	 * @param ty The y coordinate of the target location
	 * @return The path found from start to end
	 */
	Path findPath(Mover mover, int sx, int sy, int tx, int ty);
	
}
