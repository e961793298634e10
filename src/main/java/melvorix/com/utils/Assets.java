/*
 * Holds the game's shared resources and prebuilt UI in static fields that screens read directly.
 * load takes an AssetManager that has already finished loading the atlas, music and sounds,
 * fetches them, renders three bitmap fonts from a TrueType file at the device's scale, then calls
 * reload. reload opens the preferences and fills in defaults, looks up atlas regions, builds
 * button and label styles, then builds fixed 480x800 stages for the dialogs, statistics, play
 * menu, about and help pages, plus the in-game HUD actors. The order matters: fonts come before
 * styles, styles before stages, and the preferences and darkBackg before the stages that read
 * them.
 */
package melvorix.com.utils;

import melvorix.com.screens.MainMenuScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class Assets {

	// constants
	public static final String DEFAULT_CHARS = "ÁABCDEFGHIKLMNZWOPXRSTQUVY1234567890!?:.,%'";
	/**
	 * Each glyph set is passed to the font generator in load, so the font built from a set holds
	 * only those characters; any other character has no glyph in that font.
	 */
	public static final String BIG_CHARS = "EASYRMDIUTLGOBCKQXPNH";
	public static final String MINI_CHARS = "1234567890";

	// main AssetManager
	public static AssetManager mainAssetManager;

	// TextureAtlases
	public static TextureAtlas backgroundAtlas, itemsAtlas;

	// String
	private static String ABOUT = "         CATCH THE ESCAPEE\n\n" + "  DEVELOPED BY ALEX SAMPLE\n"
			+ "   MUSIC BY KIM EXAMPLE\n\n" + "A BIG THANKS TO MARIO ZECHNER\n" + "    AND THE LIBGDX COMMUNITY\n\n"
			+ "   COPIRYGHT, EXAMPLE STUDIO\n" + "             MMXII, HUNGARY";
	/**
	 * Leading spaces and line breaks do the centering, because makeHelp puts the label at a fixed
	 * x instead of aligning it.
	 */
	private static String HELP = "                        HELP\n\n" + "  THE BLUE ENEMY CAN STEP ONLY\n"
			+ "      INTO THE TAN CIRCLES, YOU\n" + " SHOULD DESTROY ITS WAY TO THE\n"
			+ "     BORDER, YOU CAN ENGAGE A \n" + " CIRCLE WITH A SIMPLE TOUCH AND\n"
			+ "   IF YOU ARE LUCKY ENOUGH YOU\n" + " WILL FIND TREASURE UNDER THEM,\n"
			+ "BUT BE CAREFUL IT ALSO CAN DO IT.\n" + "   LET'S BE THE FASTEST CATCHER\n"
			+ "AND NUMBER ONE ON THE RANKING\n" + "                        LIST!\n\n"
			+ "     YOU CAN PLAY AGAINTS YOUR\n" + "  FRIEND AS WELL IN MULTI MODE.";

	// Sounds
	public static Music music;
	/**
	 * Played through playSound, so they stay silent while the "sound" preference is false.
	 */
	public static Sound clickSound, coinSound;

	// TextureRegions
	public static TextureRegion fleck, wall, pointer, pointerWall, enemy, play, help, exit, scoore, pause, logo,
			pauseButton, sound, soundOff, options, trophy, blackTrophy, refreshButton, tBackPlay, tOptions, tPlayBackg,
			tOptionsBackg, tResume, info, tBackground, darkBackg, lostSign, gameOver, tSoundOpt, tSoundOptFalse,
			highScores, tEasy, tMedium, tHard, tExtreme, tMulti, tTimedBaseOpt, tTimedBaseOptFalse, tAntiAliOpt,
			tAntiAliOptFalse, tQuit, tPaca, tBottom, tBackOpt;

	// Textures
	public static Texture items2, background, ninePatch;

	// fonts
	public static BitmapFont gameFont, font, fontBig, fontNormal, fontSmall, font22;

	// Viewports
	public static float viewportX, viewportY, decal_viewportX, decal_viewportY;

	// Game Tables-Objects
	public static Image iPause2, iPause3, iTrophy, iBlackTrophy, iPause4, iPlayBack, iPause, iAreYouSure, iOptBack;
	public static Label lTime, lScoore, lHelp, iYouWon, iBlueWin, iTime, iGameOver, iBrownWin;
	public static TextButton bAgain, bAgain2, bQuit, bResume, bNo, bYes, bRematch, bQuit2, bRematch2, bQuit3,
			bEasy, bMedium, bHard, bExtreme, bMulti, bBackOpt;
	public static ImageButton bPause, bRefresh, bBackPlay;

	// Stages
	public static Stage sWon, sGameOver, sPause, sConf, sAbout, sHelp, sPlay, sStatistics;

	/**
	 * Created empty in reload; it holds no drawables or font until some other code fills it in.
	 */
	public static Button.ButtonStyle menuButtonStyle; // for the main menu
																// buttons
	public static ImageButton.ImageButtonStyle imageButtonStyle, sLogo;

	// projection of the game
	public static Matrix4 gameProjection = new Matrix4();

	// MainMenuScreen
	public static MainMenuScreen sMainMenu;

	// entertaining VIPs ( very important numbers ^-^ )
	public static int SCREEN_HEIGHT = Gdx.graphics.getHeight(), SCREEN_WIDTH = Gdx.graphics.getWidth(),
			BOTTOM_BORDER_HEIGHT = 40, BOTTOM_BORDER_WIDTH = 512;

	// Preferences
	public static Preferences catchPrefs;

	/**
	 * Plays one shot of the effect only when the stored "sound" flag is true; otherwise it does
	 * nothing. catchPrefs must already be set by reload.
	 */
	public static void playSound(Sound sound) {
		if (catchPrefs.getBoolean("sound")) {
			sound.play();
		}
	}

	/**
	 * Unlike the Sound overload, this one also pauses the music when sound is off, so calling it
	 * again after the flag flips both starts and stops the track.
	 */
	public static void playSound(Music music) {
		if (catchPrefs.getBoolean("sound")) {
			music.play();
		} else {
			music.pause();
		}
	}

	public static void pauseMusic(Music music) {
		music.pause();
	}

	/**
	 * The atlas, music and both sounds must already be fully loaded in assetManager, since get
	 * fails for assets that are not yet loaded. viewportX must be set before this call because the
	 * font sizes derive from it. The return value is always true.
	 */
	public static boolean load(AssetManager assetManager) {

		Assets.mainAssetManager = assetManager;
		// paks
		Assets.itemsAtlas = assetManager.get("gfx/pack", TextureAtlas.class);
		// These four handles are shared with the rest of the game and stay owned by the manager.
		Assets.music = assetManager.get("data/backgroundMusic.mp3", Music.class);
		Assets.clickSound = assetManager.get("data/click.wav", Sound.class);
		Assets.coinSound = assetManager.get("data/extra.wav", Sound.class);
		
		// make .ttf to bitmap fonts
		fontRatio = viewportX / 480;
		// Fonts are rasterised at device pixels: with viewportX 960 the ratio is 2, giving sizes
		// 40, 60 and 120 pixels.
		final int smallSize = Math.round(20 * fontRatio);
		final int normalSize = Math.round(30 * fontRatio);
		final int bigSize = Math.round(60 * fontRatio);
		final FileHandle fontFile = Gdx.files.internal("data/Timoteo.ttf");
		final FreeTypeFontGenerator gen = new FreeTypeFontGenerator(fontFile);
		fontSmall = gen.generateFont(smallSize, MINI_CHARS, false);
		// Scaling by 1/ratio (0.5 in the 960 example) makes text take up its 480-wide design size
		// on the fixed stages while keeping the sharpness of the larger raster.
		fontSmall.setScale(1 / fontRatio);
		fontNormal = gen.generateFont(normalSize, DEFAULT_CHARS, false);
		fontNormal.setScale(1 / fontRatio);
		fontBig = gen.generateFont(bigSize, BIG_CHARS, false);
		fontBig.setScale(1 / fontRatio);
		// The generator is only needed to produce the three fonts; they keep their own textures
		// after it is disposed.
		gen.dispose();

		// Everything past the raw assets and fonts is built in reload, so it can be rebuilt later
		// without regenerating the fonts.
		Assets.reload();
		return true;
	}

	/**
	 * Rebuilds every region, style and stage from the already-loaded atlas and fonts, replacing
	 * the previous objects in the static fields; screens holding old references keep the old
	 * stages.
	 */
	public static void reload() {

		// resources
		mainAssetManager.update();
		// The preferences are reopened on every reload; fillThePref runs right after so every key
		// read later exists.
		catchPrefs = Gdx.app.getPreferences("catchPrefs");
		// Must run before makeStatisticsMenu, whose updateTheRecords call reads these keys.
		fillThePref();

		// Each region is looked up by its name in the atlas; a name the atlas lacks yields no
		// region.
		Assets.tBackground = Assets.itemsAtlas.findRegion("background");
		Assets.tOptionsBackg = Assets.itemsAtlas.findRegion("options");
		Assets.tPlayBackg = Assets.itemsAtlas.findRegion("play");
		Assets.pause = Assets.itemsAtlas.findRegion("pause");
		Assets.logo = Assets.itemsAtlas.findRegion("logo");
		Assets.fleck = Assets.itemsAtlas.findRegion("fleck");
		Assets.enemy = Assets.itemsAtlas.findRegion("enemy");
		Assets.wall = Assets.itemsAtlas.findRegion("wall");
		Assets.pointer = Assets.itemsAtlas.findRegion("fleckNext");
		Assets.pointerWall = Assets.itemsAtlas.findRegion("fleckNextWin");
		Assets.play = Assets.itemsAtlas.findRegion("playButton");
		Assets.help = Assets.itemsAtlas.findRegion("helpButton");
		Assets.exit = Assets.itemsAtlas.findRegion("exitButton");
		Assets.scoore = Assets.itemsAtlas.findRegion("scooreButton");
		Assets.sound = Assets.itemsAtlas.findRegion("hangButton");
		Assets.soundOff = Assets.itemsAtlas.findRegion("hangNemaButton");
		Assets.options = Assets.itemsAtlas.findRegion("statButton");
		Assets.trophy = Assets.itemsAtlas.findRegion("goldTrophy");
		Assets.blackTrophy = Assets.itemsAtlas.findRegion("blackTrophy");
		Assets.pauseButton = Assets.itemsAtlas.findRegion("pauseButton");
		Assets.refreshButton = Assets.itemsAtlas.findRegion("refreshButton");
		Assets.tBackPlay = Assets.itemsAtlas.findRegion("backPlay");
		Assets.tPaca = Assets.itemsAtlas.findRegion("paca");
		Assets.tBottom = Assets.itemsAtlas.findRegion("bottom");
		// A 5x5 corner of the pause region; makeAbout and makeHelp stretch it over the whole
		// 480x800 stage as a backdrop, so it has to exist before they run.
		Assets.darkBackg = new TextureRegion(pause, 0, 0, 5, 5);

		// Looping at half volume; playback itself starts only through playSound(Music).
		music.setLooping(true);
		music.setVolume(0.5f);

		// style of the main menu buttons
		imageButtonStyle = new ImageButton.ImageButtonStyle();
		menuButtonStyle = new Button.ButtonStyle();
		// No drawables and zero offsets in these TextButton styles, so the buttons draw as plain
		// white text that doesn't shift when pressed.
		bigBtnStyle = new TextButton.TextButtonStyle(null, null, null, 0, 0, 0, 0, fontBig, Color.WHITE,
				Color.WHITE, Color.WHITE);
		smallBtnStyle = new TextButton.TextButtonStyle(null, null, null, 0, 0, 0, 0, fontSmall, Color.WHITE,
				Color.WHITE, Color.WHITE);
		normalBtnStyle = new TextButton.TextButtonStyle(null, null, null, 0, 0, 0, 0, fontNormal, Color.WHITE,
				Color.WHITE, Color.WHITE);
		// Shared label styles used by the statistics table; they must exist before
		// makeStatisticsMenu.
		labelBig = new Label.LabelStyle(fontBig, Color.WHITE);
		labelNormal = new Label.LabelStyle(fontNormal, Color.WHITE);
		// -----------------------------------------------------------------------------------
		// independent Stages
		makeExitWindow();
		// Each builder below reads the fonts and styles made above. makeStatisticsMenu also reads
		// catchPrefs, and makeAbout and makeHelp read darkBackg.
		makeGameExitWindow();
		makeGameOverWindow();
		makeWinnerWindow();
		makeStatisticsMenu();
		makePlayMenu();
		makeAbout();
		makeHelp();

		// game table building
		bPause = new ImageButton(pauseButton);
		// HUD actors use the same 480-wide coordinates: pause at the bottom-left corner, refresh
		// at x 420 near the right edge, and the labels in the bottom strip.
		bPause.x = 0;
		bPause.y = 0;
		bRefresh = new ImageButton(refreshButton);
		bRefresh.x = 420;
		bRefresh.y = 0;
		// Each HUD label gets its own new style and color object instead of sharing labelNormal.
		lTime = new Label("0", new Label.LabelStyle(fontSmall, new Color(1f, 1f, 1f, 1f)));
		lTime.x = 226;
		lTime.y = 1;
		lScoore = new Label("SCORE: 000", new Label.LabelStyle(fontSmall, new Color(1f, 1f, 1f, 1f)));
		lScoore.x = 359;
		lScoore.y = 3;
	}

	// Stages
	private static void makeExitWindow() {
		// Confirmation dialog for leaving the game; bYes and bNo are public so screens can attach
		// their own listeners.
		sConf = new Stage(480, 800, true);
		Label lab = new Label("ARE YOU SURE YOU WANT TO EXIT?", new Label.LabelStyle(fontNormal, Color.WHITE));
		lab.x = 15;
		lab.y = 414;
		bNo = new TextButton("NO", bigBtnStyle, "");
		bNo.x = 317;
		bNo.y = 326;
		bYes = new TextButton("YES", bigBtnStyle, "");
		bYes.x = 70;
		bYes.y = 325;
		iPause = new Image(pause);
		// Actors draw in the order they are added, so the pause image goes first as the backdrop
		// behind the buttons and text.
		sConf.addActor(iPause);
		sConf.addActor(bYes);
		sConf.addActor(bNo);
		sConf.addActor(lab);
	}

	/**
	 * In-game pause dialog with resume and quit over the same pause backdrop; the screens that
	 * show it supply the button actions.
	 */
	private static void makeGameExitWindow() {
		sPause = new Stage(480, 800, true);
		bResume = new TextButton("RESUME", bigBtnStyle, "");
		bResume.x = 40;
		bResume.y = 366;
		bQuit = new TextButton("QUIT", bigBtnStyle, "");
		bQuit.x = 307;
		bQuit.y = 368;
		iPause2 = new Image(pause);
		sPause.addActor(iPause2);
		sPause.addActor(bResume);
		sPause.addActor(bQuit);
	}

	private static void makeGameOverWindow() {
		// The loss dialog holds two result labels at the same spot, y 416; iBlueWin starts hidden
		// so only iGameOver shows at first.
		sGameOver = new Stage(480, 800, true);
		bRematch = new TextButton("AGAIN", bigBtnStyle, "");
		bRematch.x = 269;
		bRematch.y = 328;
		bQuit2 = new TextButton("QUIT", bigBtnStyle, "");
		bQuit2.x = 65;
		bQuit2.y = 322;
		iPause3 = new Image(pause);

		iGameOver = new Label("YOU LOST THE GAME!", new Label.LabelStyle(fontNormal, Color.WHITE));
		iGameOver.x = 107;
		iGameOver.y = 416;
		iBlueWin = new Label("ESCAPEE WON THE GAME!", new Label.LabelStyle(fontNormal, Color.WHITE));
		iBlueWin.x = 80;
		iBlueWin.y = 416;
		// Hidden by default; whoever shows this stage can switch visibility to pick which message
		// appears.
		iBlueWin.visible = false;
		iBlackTrophy = new Image(blackTrophy);
		iBlackTrophy.x = 124;
		iBlackTrophy.y = 455;

		sGameOver.addActor(iPause3);
		sGameOver.addActor(iGameOver);
		sGameOver.addActor(iBlueWin);
		sGameOver.addActor(bRematch);
		sGameOver.addActor(iBlackTrophy);
		sGameOver.addActor(bQuit2);
	}

	private static void makeWinnerWindow() {
		// The win dialog mirrors the loss dialog: same button positions, two overlapping result
		// labels with iBrownWin hidden, and iTime left empty for the caller to fill.
		sWon = new Stage(480, 800, true);
		bRematch2 = new TextButton("AGAIN", bigBtnStyle, "");
		bRematch2.x = 269;
		bRematch2.y = 328;
		bQuit3 = new TextButton("QUIT", bigBtnStyle, "");
		bQuit3.x = 65;
		bQuit3.y = 322;
		iPause4 = new Image(pause);
		iYouWon = new Label("YOU WON THE GAME!", new Label.LabelStyle(fontNormal, Color.WHITE));
		iYouWon.x = 106;
		iYouWon.y = 416;
		iBrownWin = new Label("CATCHER WON THE GAME!", new Label.LabelStyle(fontNormal, Color.WHITE));
		iBrownWin.x = 80;
		iBrownWin.y = 416;
		iBrownWin.visible = false;
		iTime = new Label("", new Label.LabelStyle(fontNormal, Color.WHITE));
		iTime.x = 38;
		iTime.y = 480;
		// The gold trophy sits beside iTime, both near y 480.
		iTrophy = new Image(trophy);
		iTrophy.x = 297;
		iTrophy.y = 486;
		sWon.addActor(iPause4);
		sWon.addActor(iYouWon);
		sWon.addActor(iBrownWin);
		sWon.addActor(iTime);
		sWon.addActor(bRematch2);
		sWon.addActor(iTrophy);
		sWon.addActor(bQuit3);
	}

	private static void makeStatisticsMenu() {
		sStatistics = new Stage(480, 800, true);
		// A 320x480 window at (83,170) frames the scrolling statistics grid.
		container = new Table();
		container.getTableLayout().debug();
		container.height = 480;
		container.width = 320;
		container.x = 83;
		container.y = 170;
		// Placeholder texts; updateTheRecords at the end of this method replaces them with the
		// stored counts.
		labelEasyTotal = new Label(TOTAL + "0", labelNormal);
		labelEasyWon = new Label(WON + "0", labelNormal);
		labelEasyLost = new Label(LOST + "0", labelNormal);
		labelEasyRatio = new Label(RATIO + "%", labelNormal);
		labelEasyTime = new Label(" ", labelNormal);
		labelMediumTotal = new Label(TOTAL + "0", labelNormal);
		labelMediumWon = new Label(WON + "0", labelNormal);
		labelMediumLost = new Label(LOST + "0", labelNormal);
		labelMediumRatio = new Label(RATIO + "%", labelNormal);
		labelMediumTime = new Label("", labelNormal);
		labelHardTotal = new Label(TOTAL + "0", labelNormal);
		labelHardWon = new Label(WON + "0", labelNormal);
		labelHardLost = new Label(LOST + "0", labelNormal);
		labelHardRatio = new Label(RATIO + "%", labelNormal);
		labelHardTime = new Label("", labelNormal);
		labelExtremeTotal = new Label(TOTAL + "0", labelNormal);
		labelExtremeWon = new Label(WON + "0", labelNormal);
		labelExtremeLost = new Label(LOST + "0", labelNormal);
		labelExtremeRatio = new Label(RATIO + "%", labelNormal);
		labelExtremeTime = new Label("", labelNormal);
		labelMultiTotal = new Label(TOTAL + "0", labelNormal);

		Table table = new Table();
		// The scroll pane wraps the inner table and fills the container, so only the part of the
		// grid within 320 pixels shows at once.
		scroll = new CenteredPickingFlickScrollPane(table);
		container.add(scroll).expand().fill();
		// statistics table
		table.row().minWidth(320);
		// Each of the five columns is at least 320 wide, the full width of the container, so the
		// pane shows one difficulty column at a time and is scrolled sideways to reach the others.
		table.add(new Label("     EASY     ", labelBig)).minWidth(320).center();
		table.add(new Label("   MEDIUM   ", labelBig)).minWidth(320).center();
		table.add(new Label("     HARD     ", labelBig)).minWidth(320).center();
		table.add(new Label("  EXTREME  ", labelBig)).minWidth(320).center();
		table.add(new Label("    MULTI   ", labelBig)).minWidth(320).center();
		table.row();
		table.row();
		table.add(labelEasyTotal);
		table.add(labelMediumTotal);
		table.add(labelHardTotal);
		table.add(labelExtremeTotal);
		table.add(labelMultiTotal);
		table.row();
		table.add(labelEasyWon);
		table.add(labelMediumWon);
		table.add(labelHardWon);
		table.add(labelExtremeWon);
		// The multi column tracks only a total, so blank labels fill its cells to keep the grid's
		// rows aligned.
		table.add(new Label(" ", labelNormal));
		table.row();
		table.add(labelEasyLost);
		table.add(labelMediumLost);
		table.add(labelHardLost);
		table.add(labelExtremeLost);
		table.add(new Label(" ", labelNormal));
		table.row();
		table.add(labelEasyRatio);
		table.add(labelMediumRatio);
		table.add(labelHardRatio);
		table.add(labelExtremeRatio);
		table.add(new Label(" ", labelNormal));
		table.row();
		table.add(labelEasyTime);
		table.add(labelMediumTime);
		table.add(labelHardTime);
		table.add(labelExtremeTime);
		table.add(new Label(" ", labelNormal));

		// The title sits outside the scrolling grid so it stays fixed while the columns scroll.
		final Label statAddr = new Label("STATISTICS", new Label.LabelStyle(fontBig, Color.WHITE));
		statAddr.x = 100;
		statAddr.y = 596;

		iOptBack = new Image(tOptionsBackg);
		bBackOpt = new TextButton("BACK", bigBtnStyle, "");
		bBackOpt.x = 166;
		bBackOpt.y = 100;

		sStatistics.addActor(iOptBack);
		sStatistics.addActor(statAddr);
		sStatistics.addActor(bBackOpt);
		sStatistics.addActor(container);

		// Level 0 refreshes all five columns from the preferences that fillThePref made sure
		// exist.
		updateTheRecords(0);
	}

	private static void makePlayMenu() {
		// Difficulty picker: five text buttons stacked from y 609 down to 292, and an image button
		// for going back.
		sPlay = new Stage(480, 800, true);
		iPlayBack = new Image(tPlayBackg);
		bEasy = new TextButton("EASY", bigBtnStyle, "");
		bEasy.x = 174;
		bEasy.y = 609;
		bMedium = new TextButton("MEDIUM", bigBtnStyle, "");
		bMedium.x = 132;
		bMedium.y = 532;
		bHard = new TextButton("HARD", bigBtnStyle, "");
		bHard.x = 179;
		bHard.y = 455;
		bExtreme = new TextButton("EXTREME", bigBtnStyle, "");
		bExtreme.x = 125;
		bExtreme.y = 373;
		bMulti = new TextButton("MULTI", bigBtnStyle, "");
		bMulti.x = 167;
		bMulti.y = 292;
		// Back is an image button, not text, because it uses the backPlay atlas region.
		bBackPlay = new ImageButton(tBackPlay);
		bBackPlay.x = 88;
		bBackPlay.y = 161;
		sPlay.addActor(iPlayBack);
		sPlay.addActor(bEasy);
		sPlay.addActor(bMedium);
		sPlay.addActor(bHard);
		sPlay.addActor(bExtreme);
		sPlay.addActor(bMulti);
		sPlay.addActor(bBackPlay);
	}

	/**
	 * Full-screen credits page: the stretched darkBackg behind the ABOUT text.
	 */
	public static void makeAbout() {
		sAbout = new Stage(480, 800, true);
		final Image backg = new Image(darkBackg);
		// Stretches the 5x5 darkBackg region to cover the whole 480x800 stage.
		backg.height = 800;
		backg.width = 480;
		final Label lAbout = new Label(ABOUT, new Label.LabelStyle(fontNormal, Color.WHITE));
		lAbout.x = 25;
		lAbout.y = 175;
		sAbout.addActor(backg);
		sAbout.addActor(lAbout);
	}

	/**
	 * Built like makeAbout, but the label goes in the public lHelp field so other code can reach
	 * it.
	 */
	public static void makeHelp() {
		sHelp = new Stage(480, 800, true);
		final Image backg = new Image(darkBackg);
		backg.height = 800;
		backg.width = 480;

		lHelp = new Label(HELP, new Label.LabelStyle(fontNormal, Color.WHITE));
		lHelp.x = 6;
		lHelp.y = 90;

		sHelp.addActor(backg);
		sHelp.addActor(lHelp);
	}

	/**
	 * level selects the column to refresh: 1 easy, 2 medium, 3 hard, 4 extreme, 5 multi, and 0
	 * refreshes all of them; any other value changes nothing.
	 */
	public static void updateTheRecords(int level) {
		if (level == 1 || level == 0) {
			long lost = catchPrefs.getLong("lostEasy");
			long won = catchPrefs.getLong("wonEasy");
			float time = catchPrefs.getFloat("timeEasy");
			labelEasyLost.setText(LOST + lost);
			labelEasyWon.setText(WON + won);
			labelEasyTotal.setText(TOTAL + (lost + won));
			// A stored time of 0 means no record yet, so the label keeps its previous text instead
			// of showing "0:00".
			if (time > 0)
				labelEasyTime.setText(TIME + getTimeAsString(time));
			if (lost + won > 0l) {
				// The ratio is truncated, not rounded: 2 won and 1 lost gives 66.67, shown as
				// "RATIO:  66%". The check above keeps the divisor from being zero; with no games
				// the ratio shows as a blank.
				final double ratio = (double) won / (won + lost) * 100;
				labelEasyRatio.setText(RATIO + (int) ratio + "%");
			} else
				labelEasyRatio.setText(" ");
		}
		if (level == 2 || level == 0) {
			long lost = catchPrefs.getLong("lostMedium");
			long won = catchPrefs.getLong("wonMedium");
			float time = catchPrefs.getFloat("timeMedium");
			labelMediumLost.setText(LOST + lost);
			labelMediumWon.setText(WON + won);
			labelMediumTotal.setText(TOTAL + (lost + won));
			if (time > 0)
				labelMediumTime.setText(TIME + getTimeAsString(time));
			if (lost + won > 0l) {
				final double ratio = (double) won / (won + lost) * 100;
				labelMediumRatio.setText(RATIO + (int) ratio + "%");
			} else
				labelMediumRatio.setText(" ");
		}
		if (level == 3 || level == 0) {
			long lost = catchPrefs.getLong("lostHard");
			long won = catchPrefs.getLong("wonHard");
			float time = catchPrefs.getFloat("timeHard");
			labelHardLost.setText(LOST + lost);
			labelHardWon.setText(WON + won);
			labelHardTotal.setText(TOTAL + (lost + won));
			if (time > 0)
				labelHardTime.setText(TIME + getTimeAsString(time));
			if (lost + won > 0l) {
				final double ratio = (double) won / (won + lost) * 100;
				labelHardRatio.setText(RATIO + (int) ratio + "%");
			} else
				labelHardRatio.setText(" ");
		}
		if (level == 4 || level == 0) {
			long lost = catchPrefs.getLong("lostExtreme");
			long won = catchPrefs.getLong("wonExtreme");
			float time = catchPrefs.getFloat("timeExtreme");
			labelExtremeLost.setText(LOST + lost);
			labelExtremeWon.setText(WON + won);
			labelExtremeTotal.setText(TOTAL + (lost + won));
			if (time > 0)
				labelExtremeTime.setText(TIME + getTimeAsString(time));
			if (lost + won > 0l) {
				final double ratio = (double) won / (won + lost) * 100;
				labelExtremeRatio.setText(RATIO + (int) ratio + "%");
			} else
				labelExtremeRatio.setText(" ");
		}
		// Multi mode keeps a single total counter with no win, loss or time stats.
		if (level == 5 || level == 0) {
			long total = catchPrefs.getLong("totalMulti");
			labelMultiTotal.setText(TOTAL + total);
		}
	}

	/**
	 * Seeds each missing key with its default (sound on, counters and times 0) and leaves existing
	 * values alone, so a player's saved stats survive every reload.
	 */
	private static void fillThePref() {
		if (!catchPrefs.contains("sound")) {
			catchPrefs.putBoolean("sound", true);
			// Each new default is written to storage right away rather than once at the end.
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("highScores")) {
			catchPrefs.putInteger("highScores", 0);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("wonEasy")) {
			catchPrefs.putLong("wonEasy", 0l);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("lostEasy")) {
			catchPrefs.putLong("lostEasy", 0l);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("timeEasy")) {
			catchPrefs.putFloat("timeEasy", 0f);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("wonMedium")) {
			catchPrefs.putLong("wonMedium", 0l);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("lostMedium")) {
			catchPrefs.putLong("lostMedium", 0l);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("timeMedium")) {
			catchPrefs.putFloat("timeMedium", 0f);
			catchPrefs.flush();
		}

		if (!catchPrefs.contains("wonHard")) {
			catchPrefs.putLong("wonHard", 0l);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("lostHard")) {
			catchPrefs.putLong("lostHard", 0l);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("timeHard")) {
			catchPrefs.putFloat("timeHard", 0f);
			catchPrefs.flush();
		}

		if (!catchPrefs.contains("wonExtreme")) {
			catchPrefs.putLong("wonExtreme", 0l);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("lostExtreme")) {
			catchPrefs.putLong("lostExtreme", 0l);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("timeExtreme")) {
			catchPrefs.putFloat("timeExtreme", 0f);
			catchPrefs.flush();
		}
		if (!catchPrefs.contains("totalMulti")) {
			catchPrefs.putLong("totalMulti", 0l);
			catchPrefs.flush();
		}
	}

	/**
	 * Shows a float of seconds as whole part, a colon, then the first two fraction digits, without
	 * rounding.
	 */
	public static String getTimeAsString(float time) {
		// 12.5f prints as "12.5", so the parts are "12" and "5"; padding gives "50" and the result
		// is "12:50". 3.14159f gives "3:14".
		String[] all = String.valueOf(time).split("\\.", 2);
		// pad so a single fraction digit still yields two characters
		return all[0] + ":" + (all[1] + "0").substring(0, 2);
	}

	// menus
	public static Label.LabelStyle labelBig, labelNormal;

	/**
	 * Text-only button styles built in reload; bigBtnStyle is used by every dialog and menu
	 * button.
	 */
	private static TextButton.TextButtonStyle bigBtnStyle, normalBtnStyle, smallBtnStyle;

	/**
	 * Statistics cells rewritten by updateTheRecords; each difficulty has total, won, lost, ratio
	 * and time, while multi has only a total.
	 */
	private static Label labelEasyTotal, labelEasyWon, labelEasyLost, labelEasyRatio, labelEasyTime, labelMediumTotal,
			labelMediumWon, labelMediumLost, labelMediumRatio, labelMediumTime, labelHardTotal, labelHardWon,
			labelHardLost, labelHardRatio, labelHardTime, labelExtremeTotal, labelExtremeWon, labelExtremeLost,
			labelExtremeRatio, labelExtremeTime, labelMultiTotal;
	/**
	 * Prefixes shared by the placeholder labels and updateTheRecords; the trailing spaces help
	 * line up the values in each column.
	 */
	public static String TOTAL = "TOTAL: ", WON = "WON:   ", LOST = "LOST:  ", RATIO = "RATIO:  ", TIME = "RECORD:  ";
	public static PickingFlickScrollPane scroll;
	public static Table container;
	public static Color ORANGE;
	/**
	 * Set in load as viewportX / 480 and used both to size the fonts and to scale them back down.
	 */
	private static float fontRatio;
}
