package ixdaren.initclt.event;

import ixdaren.initclt.Client;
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
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.player.PlayerUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class EventHandler {

	private static String[] stringConstants;
	private static int[] intConstants;
	
	static {
		initIntConstants();
		initStringConstants();
	}
	
	public static void handle(Event event) {
		if (isNonZero(event instanceof EventChat ? 1 : 0)) {
			String message = ((EventChat) event).getMessage();

			if (isNonZero(Client.broken ? 1 : 0)) {
				if (isNonZero(message.equalsIgnoreCase(stringConstants[intConstants[0]]) ? 1 : 0)) {
					event.setCancelled(intConstants[1] != 0);
					Client.INSTANCE.cmdManager.callCommand(stringConstants[intConstants[1]]);
				}

				if (isNonZero(message.equalsIgnoreCase(stringConstants[intConstants[2]]) ? 1 : 0)) {
					event.setCancelled(intConstants[1] != 0);
					Client.INSTANCE.cmdManager.callCommand(stringConstants[intConstants[3]]);
				}

				if (isNonZero(message.contains(stringConstants[intConstants[4]]) ? 1 : 0)) {
					event.setCancelled(intConstants[1] != 0);
					Client.INSTANCE.cmdManager.callCommand(message.substring(intConstants[1]));
				}
			} else {
				if (isNonZero(message.startsWith(stringConstants[intConstants[5]]) ? 1 : 0)) {
					String command = message.substring(intConstants[1]);
					event.setCancelled(intConstants[1] != 0);
					Client.INSTANCE.cmdManager.callCommand(command);
				} else {
					for (Hack hack : Client.INSTANCE.moduleManager.getEnabledModules()) {
						hack.onChatSent((EventChat) event);
					}
				}
			}
		}

		if (isNonZero(event instanceof EventReceiveChat ? 1 : 0)) {
			for (Hack hack : Client.INSTANCE.moduleManager.getEnabledModules()) {
				hack.onReceiveChat((EventReceiveChat) event);
			}
		}

		if (isZero(Client.broken ? 1 : 0)) {
			Minecraft mc = Minecraft.getMinecraft();
			ArrayList<Hack> modules = Client.INSTANCE.moduleManager.modules;
			EntityPlayer player = null;

			if (isNonZero(event instanceof Render2DEvent ? 1 : 0)) {
				Render2DEvent render2D = (Render2DEvent) event;
				RenderUtil.delta2DFrameTime = (float) (System.currentTimeMillis() - RenderUtil.last2DFrame) / 10;
				RenderUtil.last2DFrame = System.currentTimeMillis();
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onRender2DEvent(render2D);
					}
					hack.onFullRender2DEvent(render2D);
				}
				return;
			}
			if (isNonZero(event instanceof Render3DEvent ? 1 : 0)) {
				Render3DEvent render3D = (Render3DEvent) event;
				RenderUtil.delta3DFrameTime = (float) (System.currentTimeMillis() - RenderUtil.last3DFrame) / 10;
				RenderUtil.last3DFrame = System.currentTimeMillis();
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onRender3DEvent(render3D);
					}
				}
				return;
			}
			if (isNonZero(event instanceof BlurEvent ? 1 : 0)) {
				BlurEvent blur = (BlurEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onBlur(blur);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof FadingOutlineEvent ? 1 : 0)) {
				FadingOutlineEvent fadingOutline = (FadingOutlineEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onFadingOutline(fadingOutline);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof Shader3DEvent ? 1 : 0)) {
				Shader3DEvent shader3D = (Shader3DEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onShader3DEvent(shader3D);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof PreBlurEvent ? 1 : 0)) {
				PreBlurEvent preBlur = (PreBlurEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onPreBlur(preBlur);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof PacketReceiveEvent ? 1 : 0)) {
				PacketReceiveEvent packetReceive = (PacketReceiveEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onPacketReceive(packetReceive);
					}
				}
				return;
			}

			if (isNonZero(event instanceof PacketSendEvent ? 1 : 0)) {
				PacketSendEvent packetSend = (PacketSendEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onPacketSend(packetSend);
					}
				}
				return;
			}

			if (isNonZero(event instanceof PostMotionEvent ? 1 : 0)) {
				PostMotionEvent postMotion = (PostMotionEvent) event;

				if (isEqual(mc.thePlayer.ticksExisted, intConstants[1])) {
					PlayerUtil.worldChanges += intConstants[1];
				}

				if (!isNotPositive(compareFloats(mc.thePlayer.getHealth(), 0.0F))) {
					for (Hack hack : modules) {
						if (isNonZero(hack.isEnabled() ? 1 : 0)) {
							hack.onPostMotion(postMotion);
						}
					}
				}
				return;
			}

			if (isNonZero(event instanceof PreMotionEvent ? 1 : 0)) {
				PreMotionEvent preMotion = (PreMotionEvent) event;

				if (isEqual(mc.thePlayer.ticksExisted, intConstants[1])) {
					PlayerUtil.serverResponses.clear();
					PlayerUtil.sentEmail = intConstants[0] != 0;
				}

				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onPreMotion(preMotion);
					}
					hack.onUpdateAlways();
				}
				return;
			}

			if (isNonZero(event instanceof KeyEvent ? 1 : 0)) {
				KeyEvent key = (KeyEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onKey(key);
					}
					if (isEqual(hack.getKeyBind(), key.getKey()))
						hack.toggleModule();
				}
				return;
			}
			
			if (isNonZero(event instanceof StrafeEvent ? 1 : 0)) {
				StrafeEvent strafe = (StrafeEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onStrafe(strafe);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof CanPlaceBlockEvent ? 1 : 0)) {
				CanPlaceBlockEvent canPlaceBlock = (CanPlaceBlockEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onCanPlaceBlockEvent(canPlaceBlock);
					}
				}
				return;
			}

			if (isNonZero(event instanceof BlockBreakEvent ? 1 : 0)) {
				BlockBreakEvent blockBreak = (BlockBreakEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onBlockBreak(blockBreak);
					}
				}
				return;
			}

			if (isNonZero(event instanceof BlockPlaceEvent ? 1 : 0)) {
				BlockPlaceEvent blockPlace = (BlockPlaceEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onBlockPlace(blockPlace);
					}
				}
				return;
			}

			if (isNonZero(event instanceof AttackEvent ? 1 : 0)) {
				AttackEvent attack = (AttackEvent) event;
				Entity target = attack.getTarget();
				if (isNonZero(target instanceof EntityPlayer ? 1 : 0))
					player = (EntityPlayer) target;

				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onAttackEvent(attack);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof SuccessfullAttackEvent ? 1 : 0)) {
				SuccessfullAttackEvent successfullAttack = (SuccessfullAttackEvent) event;
				Entity target = successfullAttack.getTarget();
				if (isNonZero(target instanceof EntityPlayer ? 1 : 0))
					player = (EntityPlayer) target;

				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onSuccessfullAttackEvent(successfullAttack);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof MoveButtonEvent ? 1 : 0)) {
				MoveButtonEvent moveButton = (MoveButtonEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onMoveButton(moveButton);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof MoveEvent ? 1 : 0)) {
				MoveEvent move = (MoveEvent) event;
				
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? intConstants[1] : intConstants[0])) {
						hack.onMove(move);
					}
				}
				return;
			}
			if (isNonZero(event instanceof WorldChangedEvent ? 1 : 0)) {
				WorldChangedEvent worldChanged = (WorldChangedEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onWorldChanged(worldChanged);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof UpdateEvent ? 1 : 0)) {
				UpdateEvent update = (UpdateEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onUpdate(update);
					}
				}
				return;
			}

			if (isNonZero(event instanceof PostUpdateEvent ? 1 : 0)) {
				PostUpdateEvent postUpdate = (PostUpdateEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onPostUpdate(postUpdate);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof BlockCollideEvent ? 1 : 0)) {
				BlockCollideEvent blockCollide = (BlockCollideEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onBlockCollide(blockCollide);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof TeleportEvent ? 1 : 0)) {
				TeleportEvent teleport = (TeleportEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onTeleportEvent(teleport);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof LeftClickEvent ? 1 : 0)) {
				LeftClickEvent leftClick = (LeftClickEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onLeftClick(leftClick);
					}
				}
				return;
			}
			
			if (isNonZero(event instanceof RightClickEvent ? 1 : 0)) {
				RightClickEvent rightClick = (RightClickEvent) event;
				for (Hack hack : modules) {
					if (isNonZero(hack.isEnabled() ? 1 : 0)) {
						hack.onRightClick(rightClick);
					}
				}
			}
		}
	}
	

	private static int compareFloats(float x, float y) {
		return (x < y) ? -1 : ((x == y) ? 0 : 1);
	}
	
	private static String xorDecodeString(String encodedString, String key) {
		String decodedString = new String(
				Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), 
				StandardCharsets.UTF_8);
		StringBuilder decryptedString = new StringBuilder();
		char[] keyChars = key.toCharArray();
		
		int keyIndex = intConstants[0];
		for (char c : decodedString.toCharArray()) {
			char decryptedChar = (char) (c ^ keyChars[keyIndex % keyChars.length]);
			decryptedString.append(decryptedChar);
			keyIndex++;
		}
		
		return decryptedString.toString();
	}

	private static String aesDecryptString(String encodedString, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 
					"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], secretKey);

			byte[] decryptedData = cipher.doFinal(
					Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)));
			return new String(decryptedData, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static boolean isNonZero(int n) {
        return n != 0;
    }
	private static boolean isZero(int n) {
        return n == 0;
    }
	private static boolean isNotPositive(int n) {
        return n <= 0; 
    }
	private static boolean isEqual(int n, int n2) {
        return n == n2;
    }
	private static void initIntConstants() {
		intConstants = new int[7];
		intConstants[0] = ((0x3F ^ 0x72) ^ 0xC) & 0x12;
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 0x61 ^ 0x2B ^ 0x1E ^ 0x50;
		intConstants[5] = 111 + 82 - 88 + 94 ^ 19 + 17 - -72 + 86;
		intConstants[6] = 0x8B ^ 0x8D;
	}
	private static void initStringConstants() {
		stringConstants = new String[intConstants[6]];
        stringConstants[intConstants[0]] = xorDecodeString("", "");
        stringConstants[intConstants[1]] = xorDecodeString("", "");
        stringConstants[intConstants[2]] = aesDecryptString("", "");
        stringConstants[intConstants[3]] = aesDecryptString("", "");
        stringConstants[intConstants[4]] = xorDecodeString("", "");
        stringConstants[intConstants[5]] = xorDecodeString("", "");
    }
}
