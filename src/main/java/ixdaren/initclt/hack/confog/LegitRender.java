package ixdaren.initclt.hack.confog;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

@HI(name = "LegitRender", description = "Render legit", category = Category.CONFIG)
public class LegitRender extends Hack {
    private static int[] intConsts;

    @Override
    protected void onEnable() {
        Client.savedSwingType = Client.swingType;
        Client.swingType = Client.swingMode.Minecraft;
        Client.scale0 = 1.0;
        Client.smoothSwing = intConsts[0] != 0;
        this.toggleModule();
        "".length();
    }

    static {
        LegitRender.initIntTable();
    }

    private static void initIntTable() {
        LegitRender.intConsts = new int[1];
        LegitRender.intConsts[0] = (45 + 55 - -153 + 0 ^ 132 + 163 - 257 + 149)
                & (172 + 185 - 174 + 21 ^ 105 + 95 - 115 + 53 ^ -" ".length());
    }
}
