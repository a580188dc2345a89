package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PlayerUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

@HI(name = "AutoGap", description = "Eats Golden Apples when your health is getting low", category = Category.COMBAT)
public class AutoGap extends Hack {
    private static int[] intTable;
    private final NumberSetting health;
    private final BooleanSetting switchSlot;
    private int ticks;
    // Holds intTable[0] while no golden apple is being eaten
    public static int gap;
    private static String[] stringTable;
    static {
        AutoGap.initIntTable();
        AutoGap.initStringTable();
        gap = AutoGap.intTable[0];
    }

    public AutoGap() {
        this.health = new NumberSetting(stringTable[AutoGap.intTable[1]], this, 10.0, 0.0, 20.0, 0.1);
        this.switchSlot = new BooleanSetting(stringTable[AutoGap.intTable[2]], this, AutoGap.intTable[2] != 0);
    }

    @Override
    protected void onDisable() {
        gap = intTable[0];
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static void initStringTable() {
        AutoGap.stringTable = new String[AutoGap.intTable[6]];
        AutoGap.stringTable[AutoGap.intTable[1]] = AutoGap.desDecrypt("", "");
        AutoGap.stringTable[AutoGap.intTable[2]] = AutoGap.desDecryptDefault("", "");
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    private static int compareDoubles(double d, double d2) {
        return d < d2 ? -1 : (d == d2 ? 0 : 1);
    }

    private static boolean isNonZero16(int n) {
        return n != 0;
    }

    @Override
    public void onPacketSend(PacketSendEvent event) {
        if (isNonZero16(event.getPacket() instanceof C0APacketAnimation ? 1 : 0) && isNotEqual(gap, AutoGap.intTable[0])) {
            event.setCancelled(AutoGap.intTable[2] != 0);
        }
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        this.ticks += AutoGap.intTable[2];
        if (isGreaterThan(this.ticks, AutoGap.intTable[3]) && isNegative(AutoGap.compareDoubles(this.mc.thePlayer.getHealth(), this.health.getValue()))) {
            gap = PlayerUtil.findGap() - AutoGap.intTable[4];
            if (isNotEqual(gap, AutoGap.intTable[0])) {
                this.mc.getNetHandler().addToSendQueueWithoutEvent(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
                if (isNonZero16(this.switchSlot.isEnabled() ? 1 : 0)) {
                    this.mc.getNetHandler().addToSendQueue(new C09PacketHeldItemChange(gap));
                }
                this.mc.getNetHandler().addToSendQueue(new C08PacketPlayerBlockPlacement(this.mc.thePlayer.inventory.getStackInSlot(gap)));
                int i = AutoGap.intTable[1];
                while (!isGreaterThan(i, AutoGap.intTable[5])) {
                    this.mc.getNetHandler().addToSendQueue(new C03PacketPlayer());
                    ++i;
                }
                if (isNonZero16(this.switchSlot.isEnabled() ? 1 : 0)) {
                    this.mc.getNetHandler().addToSendQueue(new C09PacketHeldItemChange(this.mc.thePlayer.inventory.currentItem));
                }
                this.mc.getNetHandler().addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
                this.ticks = AutoGap.intTable[1];
            }
        }
        gap = AutoGap.intTable[0];
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    private static void initIntTable() {
        AutoGap.intTable = new int[8];
        AutoGap.intTable[0] = -(0x1F ^ 0x42 ^ (0xFB ^ 0x83));
        AutoGap.intTable[1] = (0xCE ^ 0xBE ^ (0x11 ^ 0x2F)) & (45 + 94 - 15 + 101 ^ 147 + 7 - 38 + 59 ^ -" ".length());
        AutoGap.intTable[2] = " ".length();
        AutoGap.intTable[3] = 0x43 ^ 0x49;
        AutoGap.intTable[4] = 0x52 ^ 0x35 ^ (0x6D ^ 0x2E);
        AutoGap.intTable[5] = 51 + 85 - 48 + 80 ^ 59 + 0 - 14 + 138;
        AutoGap.intTable[6] = "  ".length();
        AutoGap.intTable[7] = 0x3E ^ 0x61 ^ (0x95 ^ 0xC2);
    }

    private static String desDecrypt(String desHex, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), AutoGap.intTable[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(AutoGap.intTable[6], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(desHex.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String desDecryptDefault(String desHex, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(AutoGap.intTable[6], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(desHex.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
