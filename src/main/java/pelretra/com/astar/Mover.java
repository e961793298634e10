package pelretra.com.astar;

/**
 * A marker interface for entities that are movers within a tiled map.
 */
public interface Mover {}
