package ixdaren.initclt.hack;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.motion.TeleportEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.BlockBreakEvent;
import ixdaren.initclt.event.implementation.other.BlockCollideEvent;
import ixdaren.initclt.event.implementation.other.BlockPlaceEvent;
import ixdaren.initclt.event.implementation.other.CanPlaceBlockEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.LeftClickEvent;
import ixdaren.initclt.event.implementation.other.MoveButtonEvent;
import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.OpenGUIEvent;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.RightClickEvent;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.other.SuccessfullAttackEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.BlurEvent;
import ixdaren.initclt.event.implementation.render.FadingOutlineEvent;
import ixdaren.initclt.event.implementation.render.PreBlurEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.event.implementation.render.Shader3DEvent;
import ixdaren.initclt.notifications.NotificationType;
import ixdaren.initclt.setting.Setting;

import io.netty.util.internal.ThreadLocalRandom;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.lang.Base;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;

public class Hack extends Base implements MCInstances {

	private static String[] stringConstants;
	protected static final String CC;
	private boolean enabled;
	private int keyBind;
	private HI moduleInfo;

	public List<Setting> settings;
	public boolean expanded;
	public float clickGuiOpacity;
	public float descOpacityInGui;
	public float renderY = 0.0f;
	public float renderX = 0.0f;

	public float sizeInGui;

	public boolean hid = false;

	protected static ResourceLocation toggleSoundResource;

	public float getSizeInGui() {
		return this.sizeInGui;
	}

	public void setSizeInGui(float size) {
		this.sizeInGui = size;
	}

	public int getKeyBind() {
		return this.keyBind;
	}

	public void onUpdate(UpdateEvent event) {
	}

	public void onUpdateAlways() {
	}

	public void onUpdateAlwaysInGui() {
	}

	public void onMove(MoveEvent event) {
	}

	public void onMoveButton(MoveButtonEvent event) {
	}

	public void onTeleportEvent(TeleportEvent event) {
	}

	public void onBlockBreak(BlockBreakEvent event) {
	}

	public void onPostMotion(PostMotionEvent event) {
	}

	public void setModuleInfo(HI moduleInfo) {
		this.moduleInfo = moduleInfo;
	}

	public boolean isHid() {
		return this.hid;
	}

	public final double lerp(double a, double b, double factor) {
		return a + factor * (b - a);
	}

	public Hack() {
		this.descOpacityInGui = 1.0f;
		this.settings = new ArrayList<Setting>();
		if (this.getClass().isAnnotationPresent(HI.class)) {
			this.moduleInfo = this.getClass().getAnnotation(HI.class);
			this.keyBind = this.getModuleInfo().defaultKey();
		} else {
			throw new RuntimeException(stringConstants[2] + this.getClass().getSimpleName());
		}
	}

	public void setRenderY(float renderY) {
		this.renderY = renderY;
	}

	public void onPreMotion(PreMotionEvent event) {
	}

	protected double random() {
		return ThreadLocalRandom.current().nextDouble(1.0);
	}

	public Setting getSetting(String name) {
		Setting setting;
		Iterator<Setting> it = this.settings.iterator();
		do {
			if (!it.hasNext()) {
				return null;
			}
			setting = it.next();
		} while (!setting.name.equalsIgnoreCase(name));
		return setting;
	}

	public void setRenderX(float renderX) {
		this.renderX = renderX;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setKeyBind(int keyBind) {
		this.keyBind = keyBind;
	}

	public boolean toggleNoEvent() {
		this.enabled = !this.enabled;
		return this.enabled;
	}

	public float getClickGuiOpacity() {
		return this.clickGuiOpacity;
	}

	public float getDescOpacityInGui() {
		return this.descOpacityInGui;
	}

	protected int randomInt(int minI, int maxI) {
		return ThreadLocalRandom.current().nextInt(minI, maxI);
	}

	public void onRender3DEvent(Render3DEvent event) {
	}

	public void onShader3DEvent(Shader3DEvent event) {
	}

	public void setClickGuiOpacity(float clickGuiOpacity) {
		this.clickGuiOpacity = clickGuiOpacity;
	}

	public List<Setting> getSettings() {
		return this.settings;
	}

	public void onPacketSend(PacketSendEvent event) {
	}

	public void onPacketReceive(PacketReceiveEvent event) {
	}

	public void onPostUpdate(PostUpdateEvent event) {
	}

	public void onRender2DEvent(Render2DEvent event) {
	}

	public void onFullRender2DEvent(Render2DEvent event) {
	}

	public void onChatSent(EventChat event) {
	}

	public void onReceiveChat(EventReceiveChat event) {
	}

	public void onWorldChanged(WorldChangedEvent event) {
	}

	public void onAttackEvent(AttackEvent event) {
	}

	public void onSuccessfullAttackEvent(SuccessfullAttackEvent event) {
	}

	public void onLeftClick(LeftClickEvent event) {
	}

	public void onRightClick(RightClickEvent event) {
	}

	public void onBlockPlace(BlockPlaceEvent event) {
	}

	public void onCanPlaceBlockEvent(CanPlaceBlockEvent event) {
	}

	public void onKey(KeyEvent event) {
	}

	public void onBlur(BlurEvent event) {
	}

	public void onPreBlur(PreBlurEvent event) {
	}

	public void onFadingOutline(FadingOutlineEvent event) {
	}

	public void onOpenGUI(OpenGUIEvent event) {
	}

	public String renderString() {
		return this.getModuleInfo().name();
	}

	public void onBlockCollide(BlockCollideEvent event) {
	}

	public void onStrafe(StrafeEvent event) {
	}

	public void setHid(boolean hid) {
		this.hid = hid;
	}

	public boolean isInvisibleWhenNotificating() {
		return false;
	}

	public boolean isGuiHidden() {
		return false;
	}

	public boolean toggleModuleWithoutNotification() {
		this.enabled = !this.enabled;
		if (Util.getInst().playTogSounds.enabled && this.getModuleInfo().category() != Category.RENDER) {
			if (this.enabled) {
				mc.getSoundHandler()
						.playSound(PositionedSoundRecord.createLV(Hack.toggleSoundResource, 1.0f));
			} else {
				mc.getSoundHandler()
						.playSound(PositionedSoundRecord.createLV(Hack.toggleSoundResource, 0.65f));
			}
		}
		if (this.enabled) {
			this.onEnable();
		} else {
			this.onDisable();
		}
		Client.INSTANCE.getModuleManager().setEdited(true);
		return this.enabled;
	}

	public boolean toggleModule() {
		this.toggleModuleWithoutNotification();
		if (!this.isInvisibleWhenNotificating()) {
			Client.INSTANCE.getNotificationManager()
					.registerNotification(
							String.valueOf(this.enabled ? stringConstants[3] : stringConstants[4])
									+ stringConstants[5] + this.getModuleInfo().name(),
							2000L, this.enabled ? NotificationType.ENABLE : NotificationType.DISABLE);
		}
		return this.enabled;
	}

	public void registerNotification(String text) {
		Client.INSTANCE.getNotificationManager().registerNotification(text);
	}

	protected void onEnable() {
	}

	protected void onDisable() {
	}

	protected void send(boolean pressed, KeyBinding binding) {
		final int keyCode = binding.getKeyCode();
		KeyBinding.setKeyBindState(keyCode, pressed);
		if (pressed) {
			KeyBinding.onTick(keyCode);
		}
	}

	public float getRenderY() {
		return this.renderY;
	}

	public Setting getSettingAlternative(String name) {
		Iterator<Setting> it = this.settings.iterator();
		while (true) {
			if (!it.hasNext()) {
				return null;
			}
			final Setting setting = it.next();
			final String alternativeName = setting.name.replaceAll(stringConstants[6],
					stringConstants[7]);
			if (alternativeName.equalsIgnoreCase(name)) {
				return setting;
			}
		}
	}

	public float getRenderX() {
		return this.renderX;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public void setDescOpacityInGui(float descOpacityInGui) {
		this.descOpacityInGui = descOpacityInGui;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setSettings(List<Setting> settings) {
		this.settings = settings;
	}

	public HI getModuleInfo() {
		return this.moduleInfo;
	}

	public String moduleIFName() {
		return this.getModuleInfo().name();
	}

	public boolean isExpanded() {
		return this.expanded;
	}

	protected double randomDouble(double minD, double maxD) {
		return ThreadLocalRandom.current().nextDouble(minD, maxD);
	}

	private static void initStringConstants() {
		Hack.stringConstants = new String[8];
		Hack.stringConstants[0] = decryptDes("", "");
		Hack.stringConstants[1] = decryptDes("", "");
		Hack.stringConstants[2] = decodeXorBase64("", "");
		Hack.stringConstants[3] = decodeXorBase64("", "");
		Hack.stringConstants[4] = decryptDes("", "");
		Hack.stringConstants[5] = decryptDes("", "");
		Hack.stringConstants[6] = decryptDes("", "");
		Hack.stringConstants[7] = decryptDes("", "");
	}

	private static String decryptDes(String encrypted, String key) {
		try {
			final MessageDigest digest = MessageDigest.getInstance("");
			final byte[] key2 = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			final byte[] keyBytes = Arrays.copyOf(key2, 8);
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(2, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decodeXorBase64(String encodedStr, String key) {
		encodedStr = new String(Base64.getDecoder().decode(encodedStr.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder decodedStr = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encodedStr.toCharArray()) {
			decodedStr.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
		}
		return String.valueOf(decodedStr);
	}

	static {
		// the string table must be filled before the constants that read it
		initStringConstants();
		CC = stringConstants[0];
		toggleSoundResource = new ResourceLocation(stringConstants[1]);
	}
}
