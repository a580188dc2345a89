// Stand-in for Minecraft 1.8's Minecraft (with the modded game's hooks): only the members this project uses.
package net.minecraft.client;

import java.io.IOException;
import java.net.Proxy;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.CloseGUIEvent;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.LeftClickEvent;
import ixdaren.initclt.event.implementation.other.OpenGUIEvent;
import ixdaren.initclt.event.implementation.other.RightClickEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.render.BlurEvent;
import ixdaren.initclt.event.implementation.render.FadingOutlineEvent;
import ixdaren.initclt.event.implementation.render.PreBlurEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.event.implementation.render.Shader3DEvent;
import ixdaren.initclt.hack.implementation.render.CameraClip;
import ixdaren.initclt.hud.IngameGUI;
import me.coconut.open.stc.Instance;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;

/**
 * The game: one instance, made before anything runs. run() opens the window, starts the game and the client, then
 * ticks 20 times a second (input, the player) and draws frames (the world pass, the overlay, the open screen, the
 * client's notifications) until the window closes.
 */
public class Minecraft {

	private static final Minecraft theMinecraft = new Minecraft();
	private static int debugFPS;

	public GameSettings gameSettings = new GameSettings();
	public FontRenderer fontRendererObj = new FontRenderer();
	public GuiIngame ingameGUI;
	public GuiScreen currentScreen;
	public WorldClient theWorld;
	public EntityPlayerSP thePlayer;
	public PlayerControllerMP playerController;
	public MovingObjectPosition objectMouseOver;
	public EffectRenderer effectRenderer = new EffectRenderer();
	public Session session = new Session("Player");
	public int displayWidth = 854, displayHeight = 480;
	/** Ticks until holding the use key uses the item again. */
	public int rightClickDelayTimer;
	private boolean running = true;
	public boolean renderChunksMany = true;
	/** Must stay the boolean declared right after renderChunksMany (OptiFine's FieldLocatorActionKeyF3 finds it so). */
	boolean actionKeyF3;
	public Timer timer = new Timer(20.0F);
	private Thread mcThread = Thread.currentThread();
	private final RenderManager renderManager = new RenderManager();
	private final TextureManager textureManager = new TextureManager();
	private final TextureMap textureMapBlocks = new TextureMap();
	private final SoundHandler soundHandler = new SoundHandler();
	private final IResourceManager resourceManager = new IResourceManager() {
	};

	public static Minecraft getMinecraft() {
		return theMinecraft;
	}

	/** The frames drawn in the last whole second. */
	public static int getDebugFPS() {
		return debugFPS;
	}

	public void run() {
		mcThread = Thread.currentThread();
		createDisplay();
		try {
			startGame();
			long second = System.currentTimeMillis();
			int frames = 0;
			while (running && !Display.isCloseRequested()) {
				if (Display.wasResized()) {
					resize(Display.getWidth(), Display.getHeight());
				}
				timer.updateTimer();
				for (int i = 0; i < timer.elapsedTicks; i++) {
					runTick();
				}
				renderFrame(timer.renderPartialTicks);
				Display.update();
				Display.sync(60);
				++frames;
				if (System.currentTimeMillis() >= second + 1000L) {
					debugFPS = frames;
					frames = 0;
					second += 1000L;
				}
			}
		} finally {
			Display.destroy();
		}
	}

	/** Opens the window (once). */
	public void createDisplay() {
		if (Display.isCreated()) {
			return;
		}
		try {
			Display.setDisplayMode(new DisplayMode(displayWidth, displayHeight));
			Display.setTitle("Minecraft 1.8");
			Display.setResizable(true);
			Display.create();
		} catch (LWJGLException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Reads the saved settings, makes the overlay, starts the client and shows its menu. */
	private void startGame() {
		gameSettings.loadOptions();
		ingameGUI = new IngameGUI(this);
		Client.INSTANCE.start();
		displayGuiScreen(Client.menu);
	}

	private void resize(int width, int height) {
		displayWidth = Math.max(1, width);
		displayHeight = Math.max(1, height);
		if (currentScreen != null) {
			ScaledResolution resolution = new ScaledResolution(this);
			currentScreen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
		}
	}

	/**
	 * A game tick: the keyboard and mouse go to the open screen, else to the key bindings (a key press fires the
	 * client's KeyEvent; cancelled, the key is not pressed; F3 toggles the debug flag) and the player acts on them; then
	 * the player updates.
	 */
	public void runTick() {
		if (rightClickDelayTimer > 0) {
			--rightClickDelayTimer;
		}
		if (currentScreen != null) {
			try {
				currentScreen.handleInput();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			while (Mouse.next()) {
				if (Mouse.getEventButton() >= 0) {
					pressKey(Mouse.getEventButton() - 100, Mouse.getEventButtonState());
				}
			}
			while (Keyboard.next()) {
				int key = Keyboard.getEventKey();
				if (!Keyboard.getEventKeyState()) {
					KeyBinding.setKeyBindState(key, false);
				} else {
					KeyEvent event = new KeyEvent(key);
					event.call();
					if (!event.isCancelled()) {
						pressKey(key, true);
						if (key == Keyboard.KEY_F3) {
							gameSettings.showDebugInfo = !gameSettings.showDebugInfo;
						}
					}
				}
			}
			if (theWorld != null) {
				while (gameSettings.keyBindChat.isPressed()) {
					displayGuiScreen(new GuiChat());
				}
				while (gameSettings.keyBindAttack.isPressed()) {
					clickMouse();
				}
				while (gameSettings.keyBindUseItem.isPressed()) {
					rightClickMouse();
				}
				if (gameSettings.keyBindUseItem.isKeyDown() && rightClickDelayTimer == 0 && !thePlayer.isUsingItem()) {
					rightClickMouse();
				}
				if (thePlayer.isUsingItem() && !gameSettings.keyBindUseItem.isKeyDown()) {
					playerController.onStoppedUsingItem(thePlayer);
				}
				boolean digging = gameSettings.keyBindAttack.isKeyDown() && objectMouseOver != null
						&& objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.BLOCK;
				if (digging) {
					playerController.onPlayerDamageBlock(objectMouseOver.blockPos, objectMouseOver.sideHit);
				} else {
					playerController.resetBlockRemoving();
				}
			}
		}
		if (theWorld != null) {
			objectMouseOver = thePlayer.getMouseOver(1.0F);
			thePlayer.onUpdate();
		}
	}

	private static void pressKey(int key, boolean pressed) {
		KeyBinding.setKeyBindState(key, pressed);
		if (pressed) {
			KeyBinding.onTick(key);
		}
	}

	/** A left click, after the client's LeftClickEvent (cancelled: nothing): swing, then hit the entity or block aimed at. */
	public void clickMouse() {
		LeftClickEvent event = new LeftClickEvent();
		event.call();
		if (event.isCancelled()) {
			return;
		}
		thePlayer.swingItem();
		if (objectMouseOver != null && objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.ENTITY) {
			playerController.attackEntity(thePlayer, objectMouseOver.entityHit);
		} else if (objectMouseOver != null && objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.BLOCK) {
			playerController.clickBlock(objectMouseOver.blockPos, objectMouseOver.sideHit);
		}
	}

	/**
	 * A right click, after the client's RightClickEvent (cancelled: nothing): place the held block against the block
	 * aimed at, else use the held item.
	 */
	public void rightClickMouse() {
		rightClickDelayTimer = 4;
		RightClickEvent event = new RightClickEvent();
		event.call();
		if (event.isCancelled()) {
			return;
		}
		ItemStack stack = thePlayer.inventory.getCurrentItem();
		if (objectMouseOver != null && objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.BLOCK
				&& playerController.onPlayerRightClick(thePlayer, theWorld, stack, objectMouseOver.blockPos,
						objectMouseOver.sideHit, objectMouseOver.hitVec)) {
			thePlayer.swingItem();
		} else if (stack != null) {
			playerController.sendUseItem(thePlayer, theWorld, stack);
		}
	}

	/**
	 * Enters the world (null: leaves it): makes the player on the ground at (0.5, 0, 0.5), its connection and its
	 * controller, then fires the client's WorldChangedEvent.
	 */
	public void loadWorld(WorldClient world) {
		WorldClient oldWorld = theWorld;
		theWorld = world;
		if (world != null) {
			NetHandlerPlayClient netHandler = new NetHandlerPlayClient(this);
			playerController = new PlayerControllerMP(this, netHandler);
			thePlayer = new EntityPlayerSP(this, world, netHandler);
			thePlayer.setPosition(0.5, 0.0, 0.5);
			thePlayer.prevPosX = thePlayer.lastTickPosX = 0.5;
			thePlayer.prevPosZ = thePlayer.lastTickPosZ = 0.5;
			thePlayer.onGround = true;
			world.spawnEntityInWorld(thePlayer);
		}
		new WorldChangedEvent(oldWorld, world).call();
		if (world == null) {
			thePlayer = null;
			playerController = null;
			objectMouseOver = null;
		}
	}

	/**
	 * Shows the screen (null: back to the game, or without a world to the title menu). The client's OpenGUIEvent comes
	 * first (cancelled: the screen is not shown), then the old screen closes with a CloseGUIEvent.
	 */
	public void displayGuiScreen(GuiScreen screen) {
		if (screen == null && theWorld == null) {
			screen = new GuiMainMenu();
		}
		GuiScreen oldScreen = currentScreen;
		if (screen != null) {
			OpenGUIEvent event = new OpenGUIEvent(screen, oldScreen);
			event.call();
			if (event.isCancelled()) {
				return;
			}
		}
		if (oldScreen != null) {
			oldScreen.onGuiClosed();
			new CloseGUIEvent(oldScreen).call();
		}
		currentScreen = screen;
		if (screen != null) {
			KeyBinding.unPressAllKeys();
			ScaledResolution resolution = new ScaledResolution(this);
			screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
		}
	}

	/** A frame: the world pass, then in GUI units the overlay, the open screen and the client's notifications. */
	private void renderFrame(float partialTicks) {
		GL11.glViewport(0, 0, displayWidth, displayHeight);
		GL11.glClearColor(theWorld != null ? 0.6F : 0.0F, theWorld != null ? 0.8F : 0.0F, theWorld != null ? 1.0F : 0.0F, 1.0F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		if (theWorld != null) {
			renderWorld(partialTicks);
		}
		ScaledResolution resolution = new ScaledResolution(this);
		int width = resolution.getScaledWidth(), height = resolution.getScaledHeight();
		GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0.0, width, height, 0.0, 1000.0, 3000.0);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		if (theWorld != null) {
			ingameGUI.renderGameOverlay(partialTicks);
		}
		if (currentScreen != null) {
			currentScreen.drawScreen(Mouse.getX() * width / displayWidth, height - Mouse.getY() * height / displayHeight - 1,
					partialTicks);
		}
		Client.INSTANCE.getNotificationManager().render();
	}

	/**
	 * The world pass: the camera at the player's eyes (in third person moved back), then the client's 3D events.
	 * Minecraft's block and entity art is not carried: the world itself draws nothing.
	 */
	private void renderWorld(float partialTicks) {
		EntityPlayerSP player = thePlayer;
		renderManager.renderPosX = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks;
		renderManager.renderPosY = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks;
		renderManager.renderPosZ = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks;
		renderManager.playerViewY = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;
		renderManager.playerViewX = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GLU.gluPerspective(gameSettings.fovSetting, (float) displayWidth / displayHeight, 0.05F, 256.0F);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslated(0.0, 0.0, -getThirdPersonDistance(partialTicks));
		if (gameSettings.thirdPersonView == 2) {
			GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
		}
		GL11.glRotatef(renderManager.playerViewX * (gameSettings.thirdPersonView == 2 ? -1 : 1), 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(renderManager.playerViewY + 180.0F, 0.0F, 1.0F, 0.0F);
		GL11.glTranslatef(0.0F, -player.getEyeHeight(), 0.0F);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		new Render3DEvent().call();
		new Shader3DEvent().call();
		new FadingOutlineEvent().call();
		new PreBlurEvent().call();
		new BlurEvent().call();
	}

	/**
	 * How far from the eyes the camera stands: none in first person, else 4 blocks behind (in view 2 in front), brought
	 * in front of the first block in the way unless the client's CameraClip is on.
	 */
	public double getThirdPersonDistance(float partialTicks) {
		if (gameSettings.thirdPersonView == 0) {
			return 0.0;
		}
		if (Instance.of(CameraClip.class).isEnabled()) {
			return 4.0;
		}
		boolean front = gameSettings.thirdPersonView == 2;
		MovingObjectPosition hit = thePlayer.rayTraceCustom(4.0, partialTicks, thePlayer.rotationYaw + (front ? 0.0F : 180.0F),
				front ? thePlayer.rotationPitch : -thePlayer.rotationPitch);
		if (hit == null) {
			return 4.0;
		}
		double dx = hit.hitVec.xCoord - thePlayer.posX, dz = hit.hitVec.zCoord - thePlayer.posZ;
		double dy = hit.hitVec.yCoord - thePlayer.posY - thePlayer.getEyeHeight();
		return Math.max(0.0, Math.sqrt(dx * dx + dy * dy + dz * dz) - 0.1);
	}

	public void shutdown() {
		running = false;
	}

	public NetHandlerPlayClient getNetHandler() {
		return thePlayer != null ? thePlayer.sendQueue : null;
	}

	/** Singleplayer has no server data. */
	public ServerData getCurrentServerData() {
		return null;
	}

	public Entity getRenderViewEntity() {
		return thePlayer;
	}

	public Session getSession() {
		return session;
	}

	public Proxy getProxy() {
		return Proxy.NO_PROXY;
	}

	public boolean isCallingFromMinecraftThread() {
		return Thread.currentThread() == mcThread;
	}

	public RenderManager getRenderManager() {
		return renderManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public TextureMap getTextureMapBlocks() {
		return textureMapBlocks;
	}

	public SoundHandler getSoundHandler() {
		return soundHandler;
	}

	public IResourceManager getResourceManager() {
		return resourceManager;
	}
}
