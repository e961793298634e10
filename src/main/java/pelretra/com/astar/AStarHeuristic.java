package pelretra.com.astar;

/**
 * A heuristic used to determine the search order of the A* path finder.
 * 
 */
public interface AStarHeuristic {
	
	/**
	 * Get the additional heuristic cost of the given tile. This controls the 
	 * order on which tiles are searched while path finding. Required tiled that are
	 * closer (by this heuristic) to the target will be search first.
	 * 
	 * @param map The map on which the path is defined
	 * @param mover The entity that will be moving along the path
	 * @param x The x coordinate of the tile being evaluated
	 * @param y The y coordinate of the tile being evaluated
	 * @param tx The x coordinate of the target location
	 * @param ty The y coordinate of the target location
	 * @return The cost assigned to this tile
	 */
	public float getCost(TileBasedMap map, Mover mover, int x, int y, int tx, int ty);
}
