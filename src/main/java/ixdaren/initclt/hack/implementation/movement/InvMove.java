package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.yawngui.YawnGUI;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PacketUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;

@HI(name = "InvMove", category = Category.MOVEMENT, description = "Move when inventory is open")
public class InvMove extends Hack {

    // Setting names, decoded once when the class loads
    private static String[] settingNames;

    static {
        settingNames = new String[2];
        settingNames[0] = xorDecode("", "");
        settingNames[1] = decryptDes("", "");
    }

    private final KeyBinding[] affectedBindings;

    private final NumberSetting slowdown = new NumberSetting(settingNames[0], this, 1, 0.1, 1, 0.1);

    private final BooleanSetting packet = new BooleanSetting(settingNames[1], this, false);

    public InvMove() {
        this.affectedBindings = new KeyBinding[]{
                mc.gameSettings.keyBindForward, mc.gameSettings.keyBindBack, mc.gameSettings.keyBindRight,
                mc.gameSettings.keyBindLeft, mc.gameSettings.keyBindJump
        };
    }

    @Override
    public void onPacketSend(PacketSendEvent event) {
        final Packet<?> sentPacket = event.getPacket();

        if (this.packet.isEnabled()) {
            if (sentPacket instanceof C0DPacketCloseWindow) {
                event.setCancelled(true);
            }

            if (sentPacket instanceof C0EPacketClickWindow) {
                event.setCancelled(true);
                PacketUtil.sendPacketWithoutEvent(new C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT));
                PacketUtil.sendPacketWithoutEvent(event.getPacket());
                PacketUtil.sendPacketWithoutEvent(new C0DPacketCloseWindow(mc.thePlayer.inventoryContainer.windowId));
            }

            if (sentPacket instanceof C16PacketClientStatus) {
                final C16PacketClientStatus clientStatus = (C16PacketClientStatus) event.getPacket();
                if (clientStatus.getStatus() == C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT) {
                    event.setCancelled(true);
                }
            }
        }
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        if (mc.currentScreen != null) {
            if (mc.currentScreen instanceof GuiChat) return;
            for (final KeyBinding binding : this.affectedBindings)
                binding.setKeyPressed(GameSettings.isKeyDown(binding));

            if (mc.currentScreen != null) {
                final double speedFactor = this.slowdown.getValue();
                if (!(mc.currentScreen instanceof YawnGUI)) {
                    mc.thePlayer.motionX *= speedFactor;
                    mc.thePlayer.motionZ *= speedFactor;
                }
            }
        }
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder result = new StringBuilder();
        int keyIndex = 0;

        final char[] keyChars = key.toCharArray();
        for (final char c : encoded.toCharArray()) {
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(result);
    }

    private static String decryptDes(String encryptedString, String password) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
