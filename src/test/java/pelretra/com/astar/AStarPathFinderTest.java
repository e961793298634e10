/*
 * Checks AStarPathFinder on small maps drawn as strings, with one string per row (y) and one
 * character per column (x). map() wraps the strings in a TileBasedMap where every step costs 1 and
 * the mover, passed as null, is ignored. steps() turns a Path into "x,y" strings so that a whole
 * route compares at once. Each finder gets a search limit and a flag for diagonal moves.
 */
package pelretra.com.astar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The finder's rules on a small map drawn as text: '#' is blocked. */
public class AStarPathFinderTest {

	static TileBasedMap map(final String... rows) {
		return new TileBasedMap() {
			public int getWidthInTiles() {
				return rows[0].length();
			}

			public int getHeightInTiles() {
				return rows.length;
			}

			public void pathFinderVisited(int x, int y) {
			}

			public boolean blocked(Mover mover, int x, int y) {
				return rows[y].charAt(x) == '#';
			}

			public float getCost(Mover mover, int sx, int sy, int x, int y) {
				return 1;
			}
		};
	}

	static List<String> steps(Path path) {
		List<String> steps = new ArrayList<String>();
		for (int i = 0; i < path.getLength(); i++)
			steps.add(path.getX(i) + "," + path.getY(i));
		return steps;
	}

	@Test
	public void goesAroundBlockedTilesAndHoldsBothEnds() {
		TileBasedMap map = map("...", "##.", "...");
		// With diagonals the route goes around the wall's open end in 5 tiles. Without them it
		// runs 0,0 to 2,0 to 2,2 to 0,2, which is 7 tiles. Both counts include the start and the
		// target.
		assertEquals(List.of("0,0", "1,0", "2,1", "1,2", "0,2"), steps(new AStarPathFinder(map, 100, true).findPath(null, 0, 0, 0, 2)));
		assertEquals(7, new AStarPathFinder(map, 100, false).findPath(null, 0, 0, 0, 2).getLength());
	}

	@Test
	public void diagonalStepsOnlyWhenAllowed() {
		TileBasedMap map = map(".#", "#.");
		// The diagonal is taken even though both tiles beside it are blocked.
		assertEquals(List.of("0,0", "1,1"), steps(new AStarPathFinder(map, 100, true).findPath(null, 0, 0, 1, 1)));
		assertNull(new AStarPathFinder(map, 100, false).findPath(null, 0, 0, 1, 1));
	}

	@Test
	public void noPathWhenTheTargetIsWalledInBlockedOrTooFar() {
		TileBasedMap map = map("....", "..##", "..#.");
		// Every neighbour of 3,2 (that is 2,2, 3,1 and 2,1) is '#'.
		assertNull(new AStarPathFinder(map, 100, true).findPath(null, 0, 0, 3, 2));
		assertNull(new AStarPathFinder(map, 100, true).findPath(null, 0, 0, 2, 2));
		// 3,0 is three steps from the start, beyond a limit of 2.
		assertNull(new AStarPathFinder(map, 2, true).findPath(null, 0, 0, 3, 0));
	}
}
