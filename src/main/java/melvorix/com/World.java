/*
 * Runs one round of a game where the player blocks cells on a 9 by 16 staggered grid to keep an
 * enemy piece from reaching the border. The constructor sizes the board in setCenters and fills it
 * in generateLevel. Each update advances the clock, resolves the touched fleck in updateFlecks,
 * moves the enemy in updateEnemy and tests for a loss in checkGameOver. A finished click blocks
 * cells in the shared map array, passes the turn through the computer flag and calls
 * fillTheTargets, which runs A* from the enemy to every border cell and keeps the shortest path.
 * When no path exists the round is won, and stored counters, record times and score are updated.
 */
package melvorix.com;

import pelretra.com.astar.AStarPathFinder;
import pelretra.com.astar.Mover;
import pelretra.com.astar.Path;
import pelretra.com.astar.PathFinder;
import pelretra.com.astar.TileBasedMap;

import melvorix.com.utils.Assets;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.HashSet;
import java.util.Random;

public class World implements TileBasedMap{
	/**
	 * Codes for a fleck's state and for its extra item share this numbering; FREE (0) also means
	 * "no extra", and IMPOSSIBLE (4) doubles as a level id.
	 */
	public static final int FREE = 0;
	public static final int ENGAGED = 1;
	public static final int ENEMY = 2;
	public static final int EXCEPTION = 3;
	public static final int IMPOSSIBLE = 4;
	public static final int BONUS = 5;
	public static final int INTERCHANGE = 6;
	public static final int WALLMULTIPLI = 7;
	public static final int WORLD_STATE_RUNNING = 0;
	public static final int WORLD_STATE_GAME_OVER = 2;
	public static final int WORLD_STATE_GAME_WON = 3;
	public int state;

	/**
	 * Extra-item codes; MULTI has the same value 5 as BONUS and is also the two-player level id
	 * compared against level.
	 */
	public static final int BOMB = 1;
	public static final int LIFE = 2;
	public static final int FREEZE = 4;
	public static final int MULTI = 5;
	
	/**
	 * Only EASY, MEDIUM, HARD, IMPOSSIBLE and MULTI get their own setup in the constructor; every
	 * other value, including the ones here numbered 6 to 10, falls to the empty-board branch.
	 */
	public static final int EASY = 1, MEDIUM = 2, HARD = 3, EASY2 = 6, MEDIUM2 = 7, HARD2 = 8, IMPOSSIBLE2 = 9, MULTI2 = 10;
	private int WIDTH;
	private int HEIGHT;
	public final int FLECK_SIZE = 46;
	public final int FLECK_BORDER = 5;
	/**
	 * Horizontal shift of the row being built: 23 px (half a fleck) on even rows and 0 on odd
	 * rows, which staggers the grid.
	 */
	private int FLECK_FRAME = 0;
	public final int BOTTOM_HEIGHT = 40;
	
	/**
	 * Cells the enemy has been placed on hold 1; each move sets the new cell to 1 and the cell in
	 * lastFindX/Y to 0.
	 */
	private int[][] enemies;
	private Fleck[][] flecks;
	private boolean[][] visited;
	private int xOffset = 0;
	public float time = 0f;
	private boolean enemyFounded = false;
	/**
	 * Index into path of the step the enemy takes; it stays 1 because index 0 is the enemy's own
	 * cell, so each turn moves exactly one cell.
	 */
	private int currentStep = 1;
	/**
	 * computer true means the enemy's turn, or the second player's on MULTI; playSound lets the
	 * click sound fire once per player turn.
	 */
	private boolean computer = false, playSound = true;
	private Path path;
	private Path targets[];
	private Fleck neighbours[] = null;
	/**
	 * Enemy's cell, the start of every path search; -1 until generateLevel places the enemy.
	 */
	private int selectedx = -1;
	private int selectedy = -1;
	/**
	 * Enemy's previous cell, whose enemies entry is cleared on the next move.
	 */
	private int lastFindX = -1;
	private int lastFindY = -1;
	private final int level;
	private MelvoRix game;
	public Stage fleckStage;
	public Stage pauseStage;
	public Group fleckGroup;
	private Image iBottom;
	public InputMultiplexer actualInputs;
	public final Random rand;
	/**
	 * levelBonus collects bonus pickups at 10 each; levelPoint is the base added to the stored
	 * score on a win.
	 */
	private int levelBonus;
	private int levelPoint;
	private PathFinder finder;
	/**
	 * Counts cells taken out: each finished click and each neighbour gathered by a bomb adds 1.
	 */
	public float heightSoFar;	
	public int score;
	/**
	 * Cells chosen by generateEngages to start blocked; they get no Fleck, so their flecks entry
	 * stays null.
	 */
	private HashSet<Vector2> lista;

	/**
	 * Grid read by blocked: 1 is passable, -1 is blocked (pre-blocked cells, the two empty corners
	 * and engaged flecks).
	 */
	private int[][] map;

	private Fleck enemy;
	
	public World(int level, Game game){
		this.level = level;
		this.game = (MelvoRix) game;
		fleckStage = new Stage(480f, 800f, true);
		pauseStage = new Stage(480f, 800f, true);
		fleckGroup = new Group("fleckGroup");
		fleckGroup.x = 0f;
		fleckGroup.y = 0f;
		iBottom = new Image(Assets.tBottom);
		iBottom.x = 0f;
		iBottom.y = 0f;
		pauseStage.addActor(iBottom);
		pauseStage.addActor(Assets.bPause);
		pauseStage.addActor(Assets.lTime);
		pauseStage.addActor(Assets.bRefresh);
		actualInputs = new InputMultiplexer(fleckStage,pauseStage);
		// Grid size and arrays must exist before generateLevel, which fills them.
		setCenters(6);
		clearVisited();
		rand = new Random();
		levelBonus = 0;
		// Arguments are blocked-cell count, bombs, lifes, unlucks, bonus pickups and wall bombs;
		// EASY starts with 67 blocked cells, 2 bombs, 1 bonus and 1 wall bomb and is worth 1
		// point, while IMPOSSIBLE starts with 5 and is worth 5.
		if(level == EASY){
			generateLevel(67, 2, 0, 0, 1, 1);
			levelPoint = EASY;
		}else if(level == MEDIUM){
			generateLevel(32, 3, 0, 0, 2, 2);
			levelPoint = MEDIUM;
		}else if(level == HARD){
			generateLevel(13, 3, 0, 0, 3, 3);
			levelPoint = HARD;
		}else if(level == IMPOSSIBLE){
			generateLevel(5, 2, 0, 0, 4, 3);
			levelPoint = IMPOSSIBLE + 1;
		}else if(level == MULTI){
			generateLevel(15, 5, 0, 0, 0, 1);
			levelPoint = 0;
		}else{
			generateLevel(0, 1, 0, 0, 0, 0);
			levelPoint = 0;
		}
		// Search distance is capped at 1555 and diagonal moves are allowed, which the staggered
		// neighbours need; getCost then rules out the diagonal that is not adjacent.
		finder = new AStarPathFinder(this, 1555, true);		
		heightSoFar = 0f;
		score = 0;
		state = World.WORLD_STATE_RUNNING;
	}
	
	/**
	 * Builds the board row by row: pre-blocked cells stay without a Fleck, border cells get the
	 * wall texture, the rest the plain one, the centre also gets the enemy, and extras are
	 * scattered last.
	 */
	private void generateLevel(int engageNum, int bombs, int lifes, int unlucks, int bonusPoint, int wallMultipli) {
		generateEngages(engageNum);
		heightSoFar = 0f;
		for(int y = 0; y < HEIGHT; y++){
			for(int x = 0; x < WIDTH; x++){			
				FLECK_FRAME = y%2 ==0 ? 23 : 0 ;
				boolean isFleck = true;
				for (Vector2 current : lista) {
					// A zero distance means this cell was chosen as pre-blocked.
					if(current.dst(x, y) == 0){
						map[y][x] = -1;
						isFleck = false;
					}
				}
				if(isFleck){
					boolean isWall = false;					
					// The enemy starts at row 8, column 4, over a normal fleck built below, and
					// that cell becomes the path start.
					if(y == HEIGHT/2 && x == WIDTH/2){
						enemy = new Fleck(xOffset + x*FLECK_SIZE + FLECK_FRAME, BOTTOM_HEIGHT + y*FLECK_SIZE, World.ENEMY, "enemy",Assets.enemy,y,x, this);
						enemies[y][x] = 1;
						selectedx = x;
						selectedy = y;
					}
					if(y == 0 || y == HEIGHT-1 || x == 0 || x == WIDTH-1){
						// These corners get no Fleck, so their flecks entry stays null, and map -1
						// keeps the escapee from stepping onto them.
						if((y == 0 && x == WIDTH-1) || (y == HEIGHT -1 && x == 0)){
							// these two corners stay empty
							map[y][x] = -1;
							continue;
						}else{		
							isWall = true;
						}
					}
					// Wall and plain cells differ only in texture; both start FREE, passable and
					// clickable.
					if(isWall){
						flecks[y][x] = new Fleck(xOffset + x*FLECK_SIZE + FLECK_FRAME, BOTTOM_HEIGHT + y*FLECK_SIZE, World.FREE, "free",Assets.wall,y,x, this);
						flecks[y][x].setClickListener(flecks[y][x]);
						map[y][x] = 1;
						fleckGroup.addActor(flecks[y][x]);
					}					
					if(!isWall){
						flecks[y][x] = new Fleck(xOffset + x*FLECK_SIZE + FLECK_FRAME, BOTTOM_HEIGHT + y*FLECK_SIZE, World.FREE, "free",Assets.fleck,y,x, this);
						flecks[y][x].setClickListener(flecks[y][x]);
						map[y][x] = 1;
						fleckGroup.addActor(flecks[y][x]);
					}
				}
			}
		}
		
		// Added after every fleck so the enemy is drawn above them.
		fleckGroup.addActor(enemy);
		fleckStage.addActor(fleckGroup);
		// Extras come after the loop because generateExtras reads flecks that must already exist.
		if (bombs > 0) {
			generateExtras(bombs, World.BOMB);
		}
		if (bonusPoint > 0) {
			generateExtras(bonusPoint, World.BONUS);
		}
		if(wallMultipli > 0){
			generateExtras(wallMultipli, World.WALLMULTIPLI);
		}
	}

	/**
	 * Draws random cells until the set holds number entries, accepting a cell only if it is off
	 * both the centre row and the centre column, so the enemy's start row and column stay
	 * unblocked; with 0 the set stays empty.
	 */
	private void generateEngages(int number) {
		lista = new HashSet<Vector2>();
		if(number > 0){
			do{
				// Ranges 0 to 7 and 0 to 13 never reach the last column or the last two rows, so
				// the two empty corners are never picked.
				int ranX = rand.nextInt(8);
				int ranY = rand.nextInt(14);
				if(ranX != WIDTH/2 && ranY != HEIGHT/2){
					lista.add(new Vector2(ranX,ranY));
				}
			}while(lista.size() < number);
		}
	}

	/**
	 * Places pieces items of extraType on random cells that are not pre-blocked and carry no extra
	 * yet; the same ranges keep flecks there non-null. pieces must be positive, since the loop
	 * ends only when the placed count equals it.
	 */
	private void generateExtras(int pieces, int extraType) {
		int generatedNum = 0;
		boolean findning = true;
		do{
			boolean contains = false;
			int ranX = rand.nextInt(8);
			int ranY = rand.nextInt(14);
			for (Vector2 current : lista) {
				if(current.dst(ranX, ranY) == 0){
					contains = true;
				}
			}
			if(!contains){
				if(flecks[ranY][ranX].getExtra() == World.FREE){
					switch(extraType){
					case World.BOMB: flecks[ranY][ranX].setExtra(World.BOMB); break;
					case World.LIFE: flecks[ranY][ranX].setExtra(World.LIFE); break;
					case World.EXCEPTION: flecks[ranY][ranX].setExtra(World.EXCEPTION); break;
					case World.FREEZE: flecks[ranY][ranX].setExtra(World.FREEZE); break;
					case World.BONUS: flecks[ranY][ranX].setExtra(World.BONUS); break;
					case World.INTERCHANGE: flecks[ranY][ranX].setExtra(World.INTERCHANGE); break;
					case World.WALLMULTIPLI: flecks[ranY][ranX].setExtra(World.WALLMULTIPLI);
						break;
					}
					generatedNum++;
					if(generatedNum == pieces){
						findning = false;
					}else{
						findning = true;
					}
				}
			}
		}while(findning);
	}
	
	/**
	 * Update method
	 * 
	 * @param deltaTime
	 *            the time from the prev. update
	 */
	public void update(float deltaTime) {
		// The click is resolved and a new path computed before the enemy steps along it, and the
		// loss test then sees the path the enemy just used.
		time += deltaTime;
		Assets.lTime.setText(Integer.toString((int) time));
		updateFlecks(deltaTime);
		updateEnemy(deltaTime);
		checkGameOver();
	}

	/**
	 * On the player's turn, animates the touched fleck and resolves its extra; once its action
	 * finishes the cell is blocked and the turn passes to the enemy. On MULTI the second player
	 * moves the enemy by touching a neighbouring cell.
	 */
	private void updateFlecks(float deltaTime) {
		Vector2 v2Enemy = enemy.getAsVector();
		if(!computer){
			// fleckStage holds only fleckGroup, so group 0 is where touches land.
			if (fleckStage.getGroups().get(0).lastTouchedChild != null) {
				Fleck current = (Fleck) fleckStage.getGroups().get(0).lastTouchedChild;
				// Extras are checked on every frame of the animation, but BOMB, BONUS and
				// WALLMULTIPLI reset the fleck to FREE so they apply once; the other codes only
				// log.
				if (current.delNeeded) {
					//extra items
					if(current.getExtra() > 0){
						switch(current.getExtra()){
						case BOMB:	neighbours = getNeighbours(current);
									current.setExtra(FREE);
									game.showToast("BOOOOOOOOMB!",0);
									break;
						case LIFE:	System.out.println("Life talalhato!");
									break;
						case EXCEPTION: System.out.println("Kimarad talalhato!");
										break;
						case FREEZE:	System.out.println("Freeze talalhato!");
										break;
						case BONUS:		game.showToast("10 BONUS POINTS!",0);
										levelBonus += 10;
										current.setExtra(FREE);
										break;
						case INTERCHANGE: System.out.println("Interchange talalhato!");
											break;	
						case WALLMULTIPLI:  System.out.println("wall multipli");
											neighbours = getSecondWallElements();
											current.setExtra(FREE);
											game.showToast("Special Bomb!",0);
											break;					
						}
					}
					if(playSound){
						Assets.playSound(Assets.clickSound);
						playSound = false;
					}
					// While the click animation runs, the bomb's cells animate too and are
					// blocked, and fleckStage is unplugged from input so no other cell can be
					// touched.
					if (!current.getParallel().isDone()) {
						if(neighbours != null){
							for (Fleck neigh : neighbours) {
								if (neigh != null) {
									neigh.act(deltaTime);
									neigh.setState(World.ENGAGED);
									map[neigh.getRowNum()][neigh.getColNum()] = -1;
								}
							}
						}
						current.act(deltaTime);
						actualInputs.removeProcessor(fleckStage);
					} else {
						// Animation done: block the cell, null path so fillTheTargets searches
						// afresh rather than only accepting shorter paths, and hand the turn to
						// the enemy.
						computer = true;
						playSound = true;
						current.setState(World.ENGAGED);
						map[current.getRowNum()][current.getColNum()] = -1;
						path = null;
						fillTheTargets();
						fleckStage.getGroups().get(0).lastTouchedChild = null;
						current.remove();
						// addProcessor appends, so after the first turn pauseStage receives input
						// before fleckStage.
						actualInputs.addProcessor(fleckStage);
						heightSoFar += 1f;
					}					
				}
			}
		}else if(computer && level == World.MULTI){
			if (fleckStage.getGroups().get(0).lastTouchedChild != null) {
				Fleck current = (Fleck) fleckStage.getGroups().get(0).lastTouchedChild;
				Vector2 v2Current = current.getAsVector();
				// 53 px admits the six neighbours: a same-row one is 46 px away, one in the next
				// row about 51.4 px (offsets 23 and 46), while any cell two steps away is more
				// than 82 px.
				if(Math.abs(v2Enemy.dst(v2Current)) <= 53){
					System.err.println(Math.abs(v2Enemy.dst(v2Current)));
					if(playSound){
						Assets.playSound(Assets.clickSound);
						playSound = true;
					}
					enemy.setX(current.getX());
					enemy.setY(current.getY());
					selectedy = current.getRowNum();
					selectedx = current.getColNum();
					enemy.setRowNum(selectedy);
					enemy.setColNum(selectedx);
					enemies[selectedy][selectedx] = 1;
					enemies[lastFindY][lastFindX] = 0;
					lastFindX = selectedx;
					lastFindY = selectedy;
					fleckStage.getGroups().get(0).lastTouchedChild = null;
					computer = false;
					neighbours = null;
					// On MULTI this call is what ends a round: it flags a loss if the enemy now
					// stands on a border cell.
					fillTheTargets();
				}
			}
		}
	}

	/**
	 * Collects up to six neighbours for a bomb; a slot stays null for a cell off the grid, in the
	 * last three rows or under the enemy, because n advances either way.
	 */
	private Fleck[] getNeighbours(Fleck current) {
		Fleck[] neighbours = new Fleck[6];
		int cY = current.getRowNum();
		int cX = current.getColNum();
		boolean even = cY%2 == 0;
		int n = 0;
		for(int x = -1; x < 2; x++){
			for(int y = -1; y < 2; y++){
				// Drops the diagonal that is not adjacent (x=-1 with a row change on even rows,
				// x=+1 on odd rows); at row 4, column 3 this yields column 2 of row 4 and columns
				// 3 and 4 of rows 3 and 5.
				if( (x != 0 || y != 0) && (even ? x == -1 && y != 0 ? false : true : x == 1 && y != 0 ? false : true ) ){
					int  Nx= cX + x,
						 Ny= cY + y;
					// Ny < HEIGHT-3 keeps bombs out of rows 13 to 15.
					if(Nx >= 0 && Nx <= (WIDTH-1) && Ny >= 0 && Ny < (HEIGHT-3)){
						if(!(Nx == enemy.getColNum() && Ny == enemy.getRowNum())){
							neighbours[n] =  flecks[y+cY][x+cX];
							heightSoFar += 1f;
						}
					}
					n++;
				}
			}
		}
		neighbours = neighbours.length > 0 ? neighbours : null ;
		return neighbours;
	}
	/**
	 * Returns border walls in an alternating pattern (even columns of top and bottom rows, even
	 * rows of the left column, odd rows of the right) in a 25-slot array whose unused tail stays
	 * null; the caller blocks them all as one special bomb.
	 */
	private Fleck[] getSecondWallElements(){
		int targetsNum = WIDTH + HEIGHT;
		Fleck[] wallElements = new Fleck[targetsNum];
		int findElem = 0;
		for(int y = 0; y < HEIGHT; y++){
			for(int x = 0; x < WIDTH; x++){
				Fleck current = flecks[y][x];
				// The two empty corners have no Fleck, so null entries are skipped.
				if(current != null){
					if(current.isWall()){
						if(((y == 0 && x % 2 == 0) || (y == (HEIGHT-1) && x % 2 == 0) || (y % 2 ==0 && x == 0) || (y % 2 != 0 && x == WIDTH-1))){
							if(findElem < targetsNum){
								wallElements[findElem++] = current;
							}
						}
					}
				}
			}
		}
		return wallElements;
	}

	/**
	 * Moves the enemy one cell along path and hands the turn back; with no path nothing moves. On
	 * MULTI the enemy moves in updateFlecks instead.
	 */
	private void updateEnemy(float deltaTime) {
		if(computer && level != World.MULTI && path != null && currentStep < path.getLength()){
			selectedx = path.getX(currentStep);
			selectedy = path.getY(currentStep);
			enemy.setX(flecks[selectedy][selectedx].getX());
			enemy.setY(flecks[selectedy][selectedx].getY());
			enemy.setRowNum(selectedy);
			enemy.setColNum(selectedx);
			enemies[selectedy][selectedx] = 1;
			enemies[lastFindY][lastFindX] = 0;
			lastFindX = selectedx;
			lastFindY = selectedy;
			computer = false;
		}
	}

	private void checkCollisions() {

	}

	/**
	 * A two-node path is start plus border target, so after updateEnemy's step the enemy stands on
	 * the border; MULTI checks this in fillTheTargets.
	 */
	private void checkGameOver() {
		if(path != null && 2 == path.getLength() && level != MULTI){
			state = WORLD_STATE_GAME_OVER;
			GameLost();
		}
	}

	private void setCenters(int i) {
		WIDTH = 9;
		HEIGHT = 16;
		// Centres the grid plus the half-fleck row shift: (480 - (9*46 + 23)) / 2 = 21 px with
		// integer division.
		xOffset = (480 - ((WIDTH * FLECK_SIZE) + (FLECK_SIZE / 2))) / 2;
		flecks = new Fleck[HEIGHT][WIDTH];
		visited = new boolean[HEIGHT][WIDTH];
		map = new int[HEIGHT][WIDTH];
		enemies = new int[HEIGHT][WIDTH];
		// Starts at column 5, row 7, not the enemy's cell (4, 8), so the first move clears
		// enemies[7][5].
		lastFindX = WIDTH / 2 + 1;
		lastFindY = HEIGHT / 2 - 1;
	}

	/**
	 * Ignores race and searches only to column 8, row 14, without deciding win or loss.
	 */
	public void fillTheTargets(int race) {
		clearVisited();
		path = finder.findPath(enemy, selectedx, selectedy, WIDTH-1, HEIGHT-2);
	}
	public void fillTheTargets() {
		// 46 border cells for 9 by 16. t 0 to 8 walks the top row; t 9 to 37 alternates, odd t
		// moving down a row at column 0 and even t taking column 8 of that row; t 38 to 45 walks
		// the bottom row from column 1, so each border cell comes up once.
		int targetsNum = (WIDTH + HEIGHT)*2 - 4;		
		targets = new Path[targetsNum];
		int column = -1;
		int row = 0;
		for (int t = 0; t < targetsNum; t++) {
			if (t > (WIDTH-1) && t <= (targetsNum - WIDTH)) {
				if (t % 2 == 0) {
					column = (WIDTH-1);
				} else {
					column = 0;
					row++;
				}
			} else {
				column++;
				if (t > (targetsNum - WIDTH)) {
					row = HEIGHT - 1;
				}
			}
			// Only passable border cells are searched; the two empty corners are blocked.
			if (map[row][column] >= 0) {
				targets[t] = finder
						.findPath(enemy, selectedx, selectedy, column, row);
			} else {
				targets[t] = null;
			}
			// Keeps the shortest path; on equal lengths the earlier target wins.
			if (targets[t] != null) {
				if (path == null) {
					path = targets[t];
				} else {
					if (path.getLength() > targets[t].getLength()) {
						path = targets[t];
					}
				}
			}
			// On MULTI a loss is the enemy standing on a border cell, caught when the loop reaches
			// that cell.
			if(level == MULTI){
				if(row == enemy.getRowNum() && column == enemy.getColNum()){
					state = WORLD_STATE_GAME_OVER;
					long lost = Gdx.app.getPreferences("catchPrefs").getLong("totalMulti") + 1;
					Assets.catchPrefs.putLong("totalMulti",lost);
					Assets.catchPrefs.flush();
					Assets.updateTheRecords(level);
				}
			}
			clearVisited();
		}
		// No border cell is reachable, so the enemy is trapped and the round is won unless a loss
		// was just flagged.
		if (path == null && state == WORLD_STATE_RUNNING) {
			state = WORLD_STATE_GAME_WON;
			boolean bTime = time < 60f;
			String sTime = "";
			if(bTime){
				sTime = Assets.getTimeAsString(time);
			}
			Assets.iTime.setText(sTime);
			// The stored score grows by base points plus bonuses, e.g. EASY with 40 stored and one
			// bonus gives 1 + 40 + 10 = 51; a stored Integer.MAX_VALUE is kept as is.
			int newScoore = Integer.MAX_VALUE;
			if(Gdx.app.getPreferences("catchPrefs").getInteger("highScores") < Integer.MAX_VALUE){
				int scooreSoFar = Gdx.app.getPreferences("catchPrefs").getInteger("highScores");
				newScoore = levelPoint + scooreSoFar + levelBonus;
			}
			Assets.catchPrefs.putInteger("highScores",newScoore);
			Assets.catchPrefs.flush();
			long won;
			float record;
			switch (level) {
			case EASY:
				won = Gdx.app.getPreferences("catchPrefs").getLong("wonEasy") + 1;
				Assets.catchPrefs.putLong("wonEasy",won);
				record = Gdx.app.getPreferences("catchPrefs").getFloat("timeEasy");
				// A time is a record only under 60 s and when faster than the stored one or none
				// is stored (0); the other cases repeat this under their own keys.
				if (bTime && (time < record || record == 0.0f)) {
					Assets.catchPrefs.putFloat("timeEasy",time);
					game.saveTime(EASY, time);
					game.showToast("New Record!",1);
				}else{
					game.saveTime(EASY, record);
				}
				break;
			case MEDIUM:
				won = Gdx.app.getPreferences("catchPrefs").getLong("wonMedium") + 1;
				Assets.catchPrefs.putLong("wonMedium",won);
				record = Gdx.app.getPreferences("catchPrefs").getFloat("timeMedium");
				if (bTime && (time < record || record == 0.0f)) {
					Assets.catchPrefs.putFloat("timeMedium",time);
					game.saveTime(MEDIUM, time);
					game.showToast("New Record!",1);
				}else{
					game.saveTime(MEDIUM, record);
				}
				break;
			case HARD:
				won = Gdx.app.getPreferences("catchPrefs").getLong("wonHard") + 1;
				Assets.catchPrefs.putLong("wonHard",won);
				record = Gdx.app.getPreferences("catchPrefs").getFloat("timeHard");
				if (bTime && (time < record || record == 0.0f)) {
					Assets.catchPrefs.putFloat("timeHard",time);
					game.saveTime(HARD, time);
					game.showToast("New Record!",1);
				}else{
					game.saveTime(HARD, record);
				}
				break;
			case IMPOSSIBLE:
				won = Gdx.app.getPreferences("catchPrefs").getLong("wonExtreme") + 1;
				Assets.catchPrefs.putLong("wonExtreme",won);
				record = Gdx.app.getPreferences("catchPrefs").getFloat("timeExtreme");
				if (bTime && (time < record || record == 0.0f)) {
					Assets.catchPrefs.putFloat("timeExtreme",time);
					game.saveTime(IMPOSSIBLE, time);
					game.showToast("New Record!",1);
				}else{
					game.saveTime(IMPOSSIBLE, record);
				}
				break;
			case MULTI:
				won = Gdx.app.getPreferences("catchPrefs").getLong("totalMulti") + 1;
				Assets.catchPrefs.putLong("totalMulti",won);
				break;
			default:
				break;
			}
			Assets.catchPrefs.flush();
			Assets.updateTheRecords(level);
			game.saveScore(newScoore);
			game.updateCloudHighScore();
		}
	}
	
	/**
	 * Adds one to the level's loss counter; MULTI losses are counted in fillTheTargets instead.
	 */
	public void GameLost(){
		long lost;
		switch (level) {
		case EASY:
			lost = Gdx.app.getPreferences("catchPrefs").getLong("lostEasy") + 1;
			Assets.catchPrefs.putLong("lostEasy",lost);
			break;
		case MEDIUM:
			lost = Gdx.app.getPreferences("catchPrefs").getLong("lostMedium") + 1;
			Assets.catchPrefs.putLong("lostMedium",lost);
			break;
		case HARD:
			lost = Gdx.app.getPreferences("catchPrefs").getLong("lostHard") + 1;
			Assets.catchPrefs.putLong("lostHard",lost);
			break;
		case IMPOSSIBLE:
			lost = Gdx.app.getPreferences("catchPrefs").getLong("lostExtreme") + 1;
			Assets.catchPrefs.putLong("lostExtreme",lost);
			break;
		default:
			break;
		}
		Assets.catchPrefs.flush();
		Assets.updateTheRecords(level);
	}

	public int getWidth() {
		return WIDTH;
	}

	public int getHeight() {
		return HEIGHT;
	}
	public Fleck[][] getFlecks(){
		return flecks;
	}
	@Override
	public boolean blocked(Mover mover, int x, int y) {
		return map[y][x] < 0;
	}

	@Override
	public void pathFinderVisited(int x, int y) {
	}

	@Override
	public float getCost(Mover mover, int sx, int sy, int tx, int ty) {
		// Rows are staggered, so a cell touches x and x+1 in the rows beside an even row and x-1 and
		// x beside an odd row; the finder's other diagonal is no neighbour and is never stepped on.
		return sy != ty && tx - sx == (sy % 2 == 0 ? -1 : 1) ? Float.POSITIVE_INFINITY : 1;
	}

	@Override
	public int getHeightInTiles() {
		return HEIGHT;
	}

	@Override
	public int getWidthInTiles() {
		return WIDTH;
	}

	/**
	 * fillTheTargets calls this after each border search.
	 */
	public void clearVisited() {
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				visited[y][x] = false;
			}
		}
	}

	public boolean visited(int x, int y) {
		return visited[y][x];
	}

	/**
	 * Pre-blocked cells and the two empty corners have no Fleck, so asking for them throws
	 * NullPointerException.
	 */
	public int getFleckState(int row, int col) {
		return flecks[row][col].getState();
	}
	public Fleck getFleck(int row, int col) {
		return flecks[row][col];
	}
}
