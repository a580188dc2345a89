package ixdaren.initclt.hack;

import ixdaren.initclt.hack.confog.GhostConfig;
import ixdaren.initclt.hack.confog.LegitConfig;
import ixdaren.initclt.hack.confog.LegitRender;
import ixdaren.initclt.hack.confog.NormalRender;
import ixdaren.initclt.hack.confog.UniversoCraftConfig;
import ixdaren.initclt.hack.implementation.combat.AimAssist;
import ixdaren.initclt.hack.implementation.combat.Aura;
import ixdaren.initclt.hack.implementation.combat.AutoClicker;
import ixdaren.initclt.hack.implementation.combat.AutoGap;
import ixdaren.initclt.hack.implementation.combat.AutoPot;
import ixdaren.initclt.hack.implementation.combat.FastBow;
import ixdaren.initclt.hack.implementation.combat.KillSults;
import ixdaren.initclt.hack.implementation.combat.TargetStrafe;
import ixdaren.initclt.hack.implementation.cosmetic.ChinaHat;
import ixdaren.initclt.hack.implementation.exploit.AutoPing;
import ixdaren.initclt.hack.implementation.exploit.ClientSpoofer;
import ixdaren.initclt.hack.implementation.exploit.Kick;
import ixdaren.initclt.hack.implementation.exploit.Plugins;
import ixdaren.initclt.hack.implementation.exploit.Respawn;
import ixdaren.initclt.hack.implementation.movement.AutoRun;
import ixdaren.initclt.hack.implementation.movement.Blink;
import ixdaren.initclt.hack.implementation.movement.Eagle;
import ixdaren.initclt.hack.implementation.movement.Fly;
import ixdaren.initclt.hack.implementation.movement.HighJump;
import ixdaren.initclt.hack.implementation.movement.InvMove;
import ixdaren.initclt.hack.implementation.movement.KeepSprint;
import ixdaren.initclt.hack.implementation.movement.NoSlow;
import ixdaren.initclt.hack.implementation.movement.Phase;
import ixdaren.initclt.hack.implementation.movement.Speed;
import ixdaren.initclt.hack.implementation.movement.Step;
import ixdaren.initclt.hack.implementation.movement.WTap;
import ixdaren.initclt.hack.implementation.player.Anti003;
import ixdaren.initclt.hack.implementation.player.AntiToxic;
import ixdaren.initclt.hack.implementation.player.Censore;
import ixdaren.initclt.hack.implementation.player.Disabler;
import ixdaren.initclt.hack.implementation.player.FastBreak;
import ixdaren.initclt.hack.implementation.player.Fastplace;
import ixdaren.initclt.hack.implementation.player.InvManager;
import ixdaren.initclt.hack.implementation.player.Nametags;
import ixdaren.initclt.hack.implementation.player.NoFall;
import ixdaren.initclt.hack.implementation.player.SB;
import ixdaren.initclt.hack.implementation.player.Velocity;
import ixdaren.initclt.hack.implementation.render.AttackEffects;
import ixdaren.initclt.hack.implementation.render.AutoBright;
import ixdaren.initclt.hack.implementation.render.AutoPerspective;
import ixdaren.initclt.hack.implementation.render.CameraClip;
import ixdaren.initclt.hack.implementation.render.Chams;
import ixdaren.initclt.hack.implementation.render.ChestESP;
import ixdaren.initclt.hack.implementation.render.ClickGui;
import ixdaren.initclt.hack.implementation.render.Enchant;
import ixdaren.initclt.hack.implementation.render.FPS;
import ixdaren.initclt.hack.implementation.render.Health;
import ixdaren.initclt.hack.implementation.render.Hotbar;
import ixdaren.initclt.hack.implementation.render.NoGuiClose;
import ixdaren.initclt.hack.implementation.render.NoHurtCam;
import ixdaren.initclt.hack.implementation.render.PlainESP;
import ixdaren.initclt.hack.implementation.render.TargetHUD;
import ixdaren.initclt.hack.implementation.render.Tracers;
import ixdaren.initclt.hack.implementation.world.ChestStealer;
import ixdaren.initclt.hack.implementation.world.Freecam;
import ixdaren.initclt.hack.implementation.world.HitColor;
import ixdaren.initclt.hack.implementation.world.NoWeather;
import ixdaren.initclt.hack.implementation.world.Scaffold;
import ixdaren.initclt.hack.implementation.world.TimeChanger;
import ixdaren.initclt.hack.implementation.world.TimerHack;
import ixdaren.initclt.setting.Setting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.inp.Alphabet;
import me.coconut.open.jlb.chain.Group;
import me.coconut.open.stc.Instance;

public final class ModuleManager {
    public ArrayList<Hack> getModuleList() {
        return this.getModules();
    }

    public ArrayList<Hack> modules = new ArrayList();
    private String lastGetModuleName;
    private Hack lastGetModule;
    private List<Hack> enabledModules;
    private boolean edited;
    private String getSettingName;
    private String getSettingSettingName;
    private Setting getSettingSetting;

    // name prefixes that move a module towards the end of the sorted list
    private static final String[] SORT_PREFIXES = new String[4];

    static {
        SORT_PREFIXES[0] = decryptWithCipher("", "");
        SORT_PREFIXES[1] = decryptWithXor("", "");
        SORT_PREFIXES[2] = decryptWithCipher("", "");
        SORT_PREFIXES[3] = decryptWithXor("", "");
    }

    private static boolean isSame(final Object a, final Object b) {
        return a == b;
    }

    public Setting getSetting(final String moduleName, final String settingName) {
        if (
                ModuleManager.isNotNull(this.getSettingName)
                        && ModuleManager.isNotNull(this.getSettingSettingName)
                        && ModuleManager.isNotNull(this.getSettingSetting)
                        && ModuleManager.isNonZero(this.getSettingName.equals(moduleName) ? 1 : 0)
                        && ModuleManager.isNonZero(this.getSettingSettingName.equals(settingName) ? 1 : 0)
        ) {
            return this.getSettingSetting;
        }
        Iterator iterator = this.modules.iterator();

        label38:
        while (!ModuleManager.isZero(iterator.hasNext() ? 1 : 0)) {
            final Hack module = (Hack) iterator.next();
            if (ModuleManager.isNonZero(module.getModuleInfo().name().equalsIgnoreCase(moduleName) ? 1 : 0)) {
                Iterator settingIterator = module.getSettings().iterator();

                while (true) {
                    if (ModuleManager.isZero(settingIterator.hasNext() ? 1 : 0)) {
                        continue label38;
                    }

                    final Setting setting = (Setting) settingIterator.next();
                    if (ModuleManager.isNonZero(setting.getName().equalsIgnoreCase(settingName) ? 1 : 0)) {
                        this.getSettingName = moduleName;
                        this.getSettingSettingName = settingName;
                        this.getSettingSetting = setting;
                        return setting;
                    }
                }
            }
        }
        return null;
    }

    private static boolean isZero(final int a) {
        return a == 0;
    }

    private static boolean isNonZero(final int a) {
        return a != 0;
    }

    public List<Hack> getModulesByCategory(final Category category) {
        final List<Hack> list = new ArrayList<Hack>();
        final Iterator iterator = this.modules.iterator();
        while (!ModuleManager.isZero(iterator.hasNext() ? 1 : 0)) {
            final Hack h = (Hack) iterator.next();
            if (ModuleManager.isSame(h.getModuleInfo().category(), category)) {
                list.add(h);
            }
        }
        return list;
    }

    private static boolean isNotNull(final Object a) {
        return a != null;
    }

    public Hack getModule(final String moduleName) {
        if (ModuleManager.isNotNull(this.lastGetModuleName) && ModuleManager.isNotNull(this.lastGetModule) && ModuleManager.isNonZero(this.lastGetModuleName.equalsIgnoreCase(moduleName) ? 1 : 0)) {
            return this.lastGetModule;
        }
        final Iterator iterator = this.modules.iterator();

        Hack h;
        do {
            if (ModuleManager.isZero(iterator.hasNext() ? 1 : 0)) {
                return null;
            }

            h = (Hack) iterator.next();
        } while (!ModuleManager.isNonZero(h.getModuleInfo().name().equalsIgnoreCase(moduleName) ? 1 : 0));

        this.lastGetModuleName = moduleName;
        this.lastGetModule = h;
        return h;
    }

    public List<Hack> getEnabledModules() {
        if (ModuleManager.isNonZero(this.edited ? 1 : 0)) {
            this.enabledModules = new ArrayList();
            Iterator iterator = this.modules.iterator();

            while (true) {
                while (!ModuleManager.isZero(iterator.hasNext() ? 1 : 0)) {
                    Hack h = (Hack) iterator.next();
                    if (ModuleManager.isNonZero(h.isEnabled() ? 1 : 0)) {
                        this.enabledModules.add(h);
                    }
                }

                this.edited = false;
                break;
            }
        }

        return this.enabledModules;
    }

    public void setLastGetModule(final Hack lastGetModule) {
        this.lastGetModule = lastGetModule;
    }

    void addModule(final Class<? extends Hack> clazz) {
        this.modules.add(Instance.of(clazz));
    }

    void addModuleOfType(final Hack module) {
        this.addModule(module.getClass());
    }

    public ModuleManager() {
        this.enabledModules = new ArrayList();
        this.edited = (0x87 ^ 0x80) != 0x0;
        this.addModule(Fly.class);
        this.addModule(HitColor.class);
        this.addModule(Tracers.class);
        this.addModule(ChestESP.class);
        this.addModule(TimeChanger.class);
        this.addModule(AutoRun.class);
        this.addModule(Chams.class);
        this.addModule(ClickGui.class);
        this.addModule(NoGuiClose.class);
        this.addModule(Anti003.class);
        this.addModule(Fastplace.class);
        this.addModule(Eagle.class);
        this.addModule(AutoBright.class);
        this.addModule(ChestStealer.class);
        this.addModule(Nametags.class);
        this.addModule(HighJump.class);
        this.addModule(FastBreak.class);
        this.addModule(NoFall.class);
        this.addModule(AntiToxic.class);
        this.addModule(Respawn.class);
        this.addModule(Disabler.class);
        this.addModule(AutoPerspective.class);
        this.addModule(AttackEffects.class);
        this.addModule(Freecam.class);
        this.addModule(AutoGap.class);
        this.addModule(Censore.class);
        this.addModule(AutoPot.class);
        this.addModule(Health.class);
        this.addModule(CameraClip.class);
        this.addModule(NoWeather.class);
        this.addModule(Plugins.class);
        this.addModule(Hotbar.class);
        this.addModule(SB.class);
        this.addModule(Scaffold.class);
        this.addModule(InvMove.class);
        this.addModule(TargetHUD.class);
        this.addModule(Step.class);
        this.addModule(Phase.class);
        this.addModule(InvManager.class);
        this.addModule(Velocity.class);
        this.addModule(NoHurtCam.class);
        this.addModule(TimerHack.class);
        this.addModule(Blink.class);
        this.addModule(Aura.class);
        this.addModule(TargetStrafe.class);
        this.addModule(NoSlow.class);
        this.addModule(AutoClicker.class);
        this.addModule(KillSults.class);
        this.addModule(AutoPing.class);
        this.addModule(Kick.class);
        this.addModule(ClientSpoofer.class);
        this.addModule(Enchant.class);
        this.addModule(KeepSprint.class);
        this.addModule(Util.class);
        this.addModule(WTap.class);
        this.addModule(AimAssist.class);
        this.addModule(Speed.class);
        this.addModule(FastBow.class);
        this.addModule(PlainESP.class);
        this.addModule(ChinaHat.class);
        this.addModule(FPS.class);
        this.addModule(UniversoCraftConfig.class);
        this.addModule(LegitConfig.class);
        this.addModule(GhostConfig.class);
        this.addModule(LegitRender.class);
        this.addModule(NormalRender.class);
        this.order();
    }

    public boolean isEdited() {
        return this.edited;
    }

    public void setEnabledModules(final List<Hack> enabledModules) {
        this.enabledModules = enabledModules;
    }

    public ArrayList<Hack> getModules() {
        return this.modules;
    }

    public void setLastGetModuleName(final String lastGetModuleName) {
        this.lastGetModuleName = lastGetModuleName;
    }

    public void setEdited(final boolean edited) {
        this.edited = edited;
    }

    public String getLastGetModuleName() {
        return this.lastGetModuleName;
    }

    public void setModules(final ArrayList<Hack> modules) {
        this.modules = modules;
    }

    public Hack getLastGetModule() {
        return this.lastGetModule;
    }

    public String getGetSettingName() {
        return this.getSettingName;
    }

    public void setGetSettingName(final String getSettingName) {
        this.getSettingName = getSettingName;
    }

    public String getGetSettingSettingName() {
        return this.getSettingSettingName;
    }

    public void setGetSettingSettingName(final String getSettingSettingName) {
        this.getSettingSettingName = getSettingSettingName;
    }

    public Setting getGetSettingSetting() {
        return this.getSettingSetting;
    }

    public void setGetSettingSetting(final Setting getSettingSetting) {
        this.getSettingSetting = getSettingSetting;
    }

    void order() {
        final Group<Alphabet> order = new Group<Alphabet>();
        for (final Alphabet alphabet : Arrays.asList(Alphabet.values())) {
            order.add(alphabet);
        }
        Collections.sort(this.modules, new Comparator<Hack>() {
            @Override
            public int compare(final Hack m1, final Hack m2) {
                final HI info1 = m1.getModuleInfo();
                final HI info2 = m2.getModuleInfo();
                if (info1.name().startsWith(SORT_PREFIXES[0])) {
                    return 1;
                }
                if (info2.name().startsWith(SORT_PREFIXES[1])) {
                    return -1;
                }
                if (info1.name().startsWith(SORT_PREFIXES[2])) {
                    return 1;
                }
                if (info2.name().startsWith(SORT_PREFIXES[3])) {
                    return -1;
                }
                if (info1.name().length() > info2.name().length()) {
                    for (int j = 0; j < m2.getModuleInfo().name().length(); ++j) {
                        final int rank1 = order.get(Alphabet.valueOf(String.valueOf(info1.name().charAt(j)).toUpperCase()));
                        final int rank2 = order.get(Alphabet.valueOf(String.valueOf(info2.name().charAt(j)).toUpperCase()));
                        if (rank1 < rank2) {
                            return -1;
                        }
                        if (rank1 > rank2) {
                            return 1;
                        }
                    }
                }
                else {
                    for (int j = 0; j < m1.getModuleInfo().name().length(); ++j) {
                        final int rank1 = order.get(Alphabet.valueOf(String.valueOf(info1.name().charAt(j)).toUpperCase()));
                        final int rank2 = order.get(Alphabet.valueOf(String.valueOf(info2.name().charAt(j)).toUpperCase()));
                        if (rank1 < rank2) {
                            return -1;
                        }
                        if (rank1 > rank2) {
                            return 1;
                        }
                    }
                }
                return 0;
            }
        });
    }

    private static String decryptWithXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (final char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String decryptWithCipher(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
