package ixdaren.initclt.hack.confog;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

@HI(name = "NormalRender", description = "Render normal", category = Category.CONFIG)
public class NormalRender extends Hack {
    private static int[] intConsts;

    @Override
    protected void onEnable() {
        Client.swingType = Client.savedSwingType;
        Client.scale0 = 0.7;
        Client.smoothSwing = intConsts[0] != 0;
        this.toggleModule();
        "".length();
    }

    static {
        NormalRender.initIntTable();
    }

    private static void initIntTable() {
        NormalRender.intConsts = new int[1];
        NormalRender.intConsts[0] = " ".length();
    }
}
