package util.minecraft.net;

import ixdaren.initclt.util.world.BlockUtil;

import java.awt.Robot;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.inventory.Slot;

public class ChestUtil {

	public static void stealChest(final GuiChest chest, final long delay,
			final boolean shift) {
		new Thread(new Runnable() {

			private static int[] constants;

			static {
				initConstants();
			}

			void sleep(long millis) {
				try {
					Thread.sleep(millis);
					"".length();
				} catch (Exception e) {
					e.printStackTrace();
					"".length();
				}
			}

			@Override
			public void run() {
				try {
					for (int i = constants[0]; !isAtLeast(i, chest.inventoryRows
							* constants[3]); i++) {
						Slot slot = chest.inventorySlots.inventorySlots.get(i);

						if (!isNotNull(slot.getStack())) {
							continue;
						}

						if (isNonZero(BlockUtil.stackIsImportant(slot.getStack()) ? 1
								: 0)) {
							chest.handleMouseClick(slot, slot.slotNumber,
									constants[0], constants[1]);
							chest.handleMouseClick(slot, slot.slotNumber,
									constants[0], constants[2]);
						}

						sleep(delay);
					}

					if (!isNonZero(shift ? 1 : 0)) {
						return;
					}

					// Press and release Escape to close the chest screen
					Robot robot = new Robot();
					robot.keyPress(constants[4]);
					robot.keyRelease(constants[4]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			private static boolean isNotNull(Object o) {
				return o != null;
			}

			private static boolean isAtLeast(int n, int n2) {
				return n >= n2;
			}

			private static boolean isNonZero(int n) {
				return n != 0;
			}

			private static void initConstants() {
				constants = new int[5];
				constants[0] = (0x85 ^ 0xc7) & ~(0xf3 ^ 0xb1);
				constants[1] = " ".length();
				constants[2] = 8 ^ 0xe;
				constants[3] = 122 + 4 - 83 + 101 ^ 112 + 50 - 43 + 34;
				constants[4] = 0x66 ^ 0x7d;
			}
		}).start();
	}
}
