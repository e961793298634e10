/*
 * Finds a path between two tiles of a TileBasedMap with A*, asking the map about blocking and step
 * costs and reporting each visited tile to it. findPath keeps per-tile arrays indexed y * w + x
 * and uses a plain list as the open set. Each round takes the open tile with the lowest cost plus
 * heuristic, stops if that tile is the target, and otherwise relaxes its four or eight neighbours.
 * The path is rebuilt backwards through the parent array. Every call allocates its own arrays, so
 * calls share no search state.
 */
package pelretra.com.astar;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A path finder using A* over a TileBasedMap. Of equally good tiles the one queued first is
 * searched first, so a map always gives the same path.
 */
public class AStarPathFinder implements PathFinder {
	/** The map being searched */
	private final TileBasedMap map;
	/** The most steps a path may take */
	private final int maxSearchDistance;
	/** True if the 4 diagonal tiles are neighbours too */
	private final boolean allowDiagMovement;
	/** The heuristic that orders the search */
	private final AStarHeuristic heuristic = new ClosestHeuristic();

	/**
	 * Create a path finder.
	 * 
	 * @param map The map to be searched
	 * @param maxSearchDistance The most steps a path may take
	 * @param allowDiagMovement True if diagonal steps are allowed
	 */
	public AStarPathFinder(TileBasedMap map, int maxSearchDistance, boolean allowDiagMovement) {
		this.map = map;
		this.maxSearchDistance = maxSearchDistance;
		this.allowDiagMovement = allowDiagMovement;
	}

	/**
	 * @see PathFinder#findPath(Mover, int, int, int, int)
	 * @return The path, or null when the target is blocked, unreachable or too far
	 */
	public Path findPath(Mover mover, int sx, int sy, int tx, int ty) {
		// Checking the target first returns at once, instead of searching everything reachable
		// before failing.
		if (map.blocked(mover, tx, ty)) {
			return null;
		}
		int w = map.getWidthInTiles();
		int h = map.getHeightInTiles();
		// Per tile (index y * w + x): cost so far, cost plus heuristic, steps so far, tile stepped from.
		float[] cost = new float[w * h];
		float[] order = new float[w * h];
		int[] depth = new int[w * h];
		int[] parent = new int[w * h];
		// Only cost needs filling. A tile joins the open list only after its cost, order, depth
		// and parent are written, and the zeros in order and depth are already right for the
		// start.
		Arrays.fill(cost, Float.MAX_VALUE);
		int start = sy * w + sx;
		int target = ty * w + tx;
		cost[start] = 0;
		ArrayList<Integer> open = new ArrayList<Integer>();
		open.add(start);
		while (!open.isEmpty()) {
			// The linear scan costs time in proportion to the open list's size. The strict
			// less-than is what keeps the earliest queued tile on a tie.
			int best = 0;
			for (int i = 1; i < open.size(); i++) {
				if (order[open.get(i)] < order[open.get(best)]) {
					best = i;
				}
			}
			int current = open.remove(best);
			// The target is tested when it leaves the list, not when first reached, so a cheaper
			// route found in between can still replace its parent.
			if (current == target) {
				Path path = new Path();
				// Walks the parents back from the target. The start is added after the loop
				// because the loop stops on reaching it. A start equal to the target gives a
				// one-step path.
				for (int t = target; t != start; t = parent[t]) {
					path.prependStep(t % w, t / w);
				}
				path.prependStep(sx, sy);
				return path;
			}
			int cx = current % w;
			int cy = current / w;
			// Called for every tile taken off the list, including tiles at the depth limit, but
			// never for the target.
			map.pathFinderVisited(cx, cy);
			// Tiles at maxSearchDistance steps are not expanded, so no path has more steps than
			// that after the start. With maxSearchDistance 0, only a target equal to the start is
			// found.
			if (depth[current] >= maxSearchDistance) {
				continue;
			}
			for (int dy = -1; dy <= 1; dy++) {
				for (int dx = -1; dx <= 1; dx++) {
					if ((dx == 0 && dy == 0) || (!allowDiagMovement && dx != 0 && dy != 0)) {
						continue;
					}
					int x = cx + dx;
					int y = cy + dy;
					// Only tiles stepped onto are tested for blocking; the start itself never is.
					if (x < 0 || y < 0 || x >= w || y >= h || map.blocked(mover, x, y)) {
						continue;
					}
					int next = y * w + x;
					float nextCost = cost[current] + map.getCost(mover, cx, cy, x, y);
					// Only a strictly lower cost replaces the old one, so on a tie the first
					// parent found is kept. A tile already taken off the list is queued again if a
					// cheaper way reaches it.
					if (nextCost < cost[next]) {
						cost[next] = nextCost;
						order[next] = nextCost + heuristic.getCost(map, mover, x, y, tx, ty);
						depth[next] = depth[current] + 1;
						parent[next] = current;
						// The Integer cast selects remove(Object), which removes the tile by value
						// rather than by index. Re-adding it at the end means its place among ties
						// becomes the time of its latest improvement.
						open.remove((Integer) next);
						open.add(next);
					}
				}
			}
		}
		// Reached when every reachable tile within the depth limit has been expanded without
		// taking the target.
		return null;
	}

	/**
	 * The default heuristic: the number of king's moves to the target (the larger of the x and y
	 * distances), which never overestimates a path of unit steps, so the path found is a shortest one.
	 */
	static class ClosestHeuristic implements AStarHeuristic {
		public float getCost(TileBasedMap map, Mover mover, int x, int y, int tx, int ty) {
			return Math.max(Math.abs(tx - x), Math.abs(ty - y));
		}
	}
}
