package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

@HI(name = "KillSults", category = Category.COMBAT, description = "Insult players when you kill them")
public class KillSults extends Hack {
    BooleanSetting onlyPlayers = new BooleanSetting(decryptXor("", ""), this, false);

    private int index = 0;

    private final String[] insults = {
            decryptCipher("", ""),
            decryptCipher("", ""),
            decryptCipher("", ""),
            decryptDes("", ""),
            decryptXor("", ""),
            decryptXor("", ""),
            decryptDes("", ""),
            decryptCipher("", ""),
            decryptXor("", ""),
            decryptDes("", ""),
            decryptXor("", ""),
            decryptCipher("", ""),
            decryptDes("", ""),
            decryptDes("", ""),
            decryptDes("", ""),
            decryptCipher("", ""),
            decryptCipher("", ""),
            decryptXor("", ""),
            decryptDes("", ""),
            decryptXor("", ""),
            decryptCipher("", ""),
            decryptDes("", ""),
            decryptDes("", ""),
            decryptCipher("", ""),
            decryptCipher("", ""),
            decryptXor("", ""),
            decryptXor("", ""),
            decryptDes("", ""),
            decryptXor("", ""),
            decryptCipher("", ""),
            decryptDes("", ""),
            decryptDes("", ""),
            decryptXor("", ""),
            decryptXor("", ""),
            decryptXor("", ""),
            decryptCipher("", ""),
            decryptDes("", ""),
            decryptCipher("", ""),
            decryptXor("", ""),
            decryptCipher("", ""),
            decryptXor("", ""),
            decryptDes("", ""),
            decryptDes("", ""),
            decryptCipher("", ""),
            decryptDes("", ""),
            decryptDes("", ""),
            decryptDes("", ""),
            decryptCipher("", "")
    };

    private EntityLivingBase target;

    @Override
    public void onAttackEvent(AttackEvent event) {
        Entity entity = event.getTarget();
        // reference comparison of the names, as the client has always done it
        if (entity instanceof EntityLivingBase && entity.getName() != mc.thePlayer.getName()) {
            if (onlyPlayers.enabled && entity instanceof EntityPlayer) {
                target = (EntityPlayer) entity;
            }
            if (!onlyPlayers.enabled) {
                target = (EntityLivingBase) entity;
            }
        }
    }

    @Override
    public void onUpdate(UpdateEvent event) {
        // the target vanished from the world while close by, so it is taken as killed
        if (target != null && !mc.theWorld.loadedEntityList.contains(target)
                && mc.thePlayer.getDistanceSq(target.posX, mc.thePlayer.posY, target.posZ) < 30 * 30) {
            if (mc.thePlayer.ticksExisted > 20) {
                mc.thePlayer.sendChatMessage(insults[index]
                        .replaceAll(decryptDes("", ""), target.getName())
                        .replaceAll(decryptDes("", ""), String.valueOf(Math.round(mc.thePlayer.getHealth())))
                        .replaceAll(decryptCipher("", ""), decryptDes("", ""))
                        .replaceAll(decryptDes("", ""), Client.VERSION)
                        .replaceAll(decryptDes("", ""), Client.WEBSITE)
                        .replaceAll(decryptCipher("", ""), Client.PRICE)
                        .replaceAll(decryptDes("", ""), mc.getSession().getUsername())
                        .replaceAll(decryptXor("", ""), String.valueOf(insults.length)));
                index += 1;
                if (index > insults.length - 1) {
                    index = 0;
                }
            }
            target = null;
        }
    }

    @Override
    public void onWorldChanged(WorldChangedEvent event) {
        index = 0;
    }

    // Base64-decodes the text and xors it with the repeated key
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    // DES with the first 8 bytes of the hashed key
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // block cipher keyed with the whole hash of the key
    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
