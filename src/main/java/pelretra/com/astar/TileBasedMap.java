package pelretra.com.astar;

/**
 * The description of a class providing information about the nodes on a 2D tile map.
 * 
 */
public interface TileBasedMap {
	
	/**
	 * Get the width of the tile map.
	 * @return The width of the tile map (in tiles)
	 */
	int getWidthInTiles();

	/**
	 * Get the height of the tile map
	 * @return The height of the tile map (in tiles)
	 */
	int getHeightInTiles();

	/**
	 * Notification that the path finding has visited a particular tile.
	 * 
	 * @param x The x coordinate of the tile being visited
	 * @param y The y coordinate of the tile being visited
	 */
	void pathFinderVisited(int x, int y);

	/**
	 * Check if the given location is blocked, i.e. blocks movement of
	 * the supplied mover.
	 * 
	 * @param mover The entity that will be moving along the path
	 * @param x The x coordinate of the tile to check for blocking
	 * @param y The y coordinate of the tile to check for blocking
	 * @return True if the tile is blocked.
	 */
	boolean blocked(Mover mover, int x, int y);
	
	/**
	 * Get the cost of moving through the given tile. This can be used to make certain
	 * areas more desirable.
	 * 
	 * @param mover The entity that will be moving along the path
	 * @param sx The x coordinate of the tile where the path starts
	 * @param sy The y coordinate of the tile where the path starts
	 * @param x The x coordinate of the tile whose cost is being determined
	 * @param y The y coordinate of the tile whose cost is being determined
	 * @return The cost of movement through the given tile
	 */
	float getCost(Mover mover, int sx, int sy, int x, int y);
}
