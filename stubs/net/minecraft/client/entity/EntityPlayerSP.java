// Stand-in for Minecraft 1.8's EntityPlayerSP (with the modded game's hooks): only the members this project uses.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.Button;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.MoveButtonEvent;
import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.client.C16PacketClientStatus;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** The player this client plays: moved by its input each tick, reporting its position to the server. */
public class EntityPlayerSP extends AbstractClientPlayer {

	public final NetHandlerPlayClient sendQueue;
	protected final Minecraft mc;
	/** The chat lines shown to the player, oldest first. */
	public final List<String> chatLines = new ArrayList<>();
	/** Ticks since the position was last sent; at 20 it is sent even when unchanged. */
	public int positionUpdateTicks;
	private double lastReportedPosX, lastReportedPosY, lastReportedPosZ;
	private float lastReportedYaw, lastReportedPitch;
	/** This tick's input: ahead (negative: back) and to the left (negative: right). */
	public float moveForward, moveStrafing;

	public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient netHandler) {
		super(world, mc.session.getUsername());
		this.mc = mc;
		this.sendQueue = netHandler;
	}

	/** A tick of the player, between the client's UpdateEvent (cancelled: no tick) and PostUpdateEvent. */
	@Override
	public void onUpdate() {
		UpdateEvent update = new UpdateEvent();
		update.call();
		if (update.isCancelled()) {
			return;
		}
		super.onUpdate();
		onLivingUpdate();
		onUpdateWalkingPlayer();
		new PostUpdateEvent().call();
	}

	/** Reads the movement keys (through the client's MoveButtonEvent), then moves: input, jump, gravity and friction. */
	public void onLivingUpdate() {
		GameSettings settings = mc.gameSettings;
		MoveButtonEvent input = new MoveButtonEvent(new Button(settings.keyBindLeft.isKeyDown(), 1.0),
				new Button(settings.keyBindRight.isKeyDown(), -1.0), new Button(settings.keyBindBack.isKeyDown(), -1.0),
				new Button(settings.keyBindForward.isKeyDown(), 1.0), settings.keyBindSneak.isKeyDown(),
				settings.keyBindJump.isKeyDown());
		input.call();
		moveForward = moveStrafing = 0.0F;
		if (!input.isCancelled()) {
			moveStrafing = offset(input.getLeft()) + offset(input.getRight());
			moveForward = offset(input.getForward()) + offset(input.getBackward());
			if (input.isSneak()) {
				moveStrafing *= 0.3F;
				moveForward *= 0.3F;
			}
			if (input.isJump() && onGround) {
				jump();
			}
		}
		moveFlying(moveStrafing, moveForward, onGround ? 0.1F : speedInAir);
		moveEntity(motionX, motionY, motionZ);
		motionY = (motionY - 0.08) * 0.98;
		double friction = onGround ? 0.546 : 0.91;
		motionX *= friction;
		motionZ *= friction;
	}

	private static float offset(Button button) {
		return button.isButton() ? (float) button.getOffset() : 0.0F;
	}

	/** Moves by the client's MoveEvent's x, y, z (cancelled: no move). */
	@Override
	public void moveEntity(double x, double y, double z) {
		MoveEvent move = new MoveEvent(x, y, z);
		move.call();
		if (!move.isCancelled()) {
			super.moveEntity(move.getX(), move.getY(), move.getZ());
		}
	}

	/** Adds the input to the motion, as the client's StrafeEvent leaves it (cancelled: not added). */
	@Override
	public void moveFlying(float strafe, float forward, float friction) {
		StrafeEvent event = new StrafeEvent(forward, strafe, friction);
		event.call();
		if (!event.isCancelled()) {
			super.moveFlying(event.getStrafe(), event.getForward(), event.getFriction());
		}
	}

	/**
	 * Sends the position and look of the client's PreMotionEvent (cancelled: nothing), as the game does: the position
	 * when it moved more than 0.03 or 20 ticks passed, the look when it turned, else only the ground state.
	 */
	public void onUpdateWalkingPlayer() {
		PreMotionEvent pre = new PreMotionEvent(rotationYaw, rotationPitch, onGround, posX, posY, posZ);
		pre.call();
		if (!pre.isCancelled()) {
			double dx = pre.getX() - lastReportedPosX, dy = pre.getY() - lastReportedPosY, dz = pre.getZ() - lastReportedPosZ;
			boolean moved = dx * dx + dy * dy + dz * dz > 9.0E-4 || positionUpdateTicks >= 20;
			boolean rotated = pre.getYaw() != lastReportedYaw || pre.getPitch() != lastReportedPitch;
			if (moved && rotated) {
				sendQueue.addToSendQueue(new C03PacketPlayer.C06PacketPlayerPosLook(pre.getX(), pre.getY(), pre.getZ(),
						pre.getYaw(), pre.getPitch(), pre.isGround()));
			} else if (moved) {
				sendQueue.addToSendQueue(new C03PacketPlayer.C04PacketPlayerPosition(pre.getX(), pre.getY(), pre.getZ(), pre.isGround()));
			} else if (rotated) {
				sendQueue.addToSendQueue(new C03PacketPlayer.C05PacketPlayerLook(pre.getYaw(), pre.getPitch(), pre.isGround()));
			} else {
				sendQueue.addToSendQueue(new C03PacketPlayer(pre.isGround()));
			}
			++positionUpdateTicks;
			if (moved) {
				lastReportedPosX = pre.getX();
				lastReportedPosY = pre.getY();
				lastReportedPosZ = pre.getZ();
				positionUpdateTicks = 0;
			}
			if (rotated) {
				lastReportedYaw = pre.getYaw();
				lastReportedPitch = pre.getPitch();
			}
		}
		new PostMotionEvent().call();
	}

	/** Says the message in chat, after the client's EventChat (cancelled: not sent). */
	public void sendChatMessage(String message) {
		EventChat chat = new EventChat(message);
		chat.call();
		if (!chat.isCancelled()) {
			sendQueue.addToSendQueue(new C01PacketChatMessage(chat.getMessage()));
		}
	}

	/** Shows a line in the player's chat (the modded game takes plain text). */
	public void addChatMessage(String message) {
		chatLines.add(message);
	}

	public void addChatMessage(float value) {
		addChatMessage(String.valueOf(value));
	}

	public void swingItem() {
		sendQueue.addToSendQueue(new C0APacketAnimation());
	}

	public void respawnPlayer() {
		sendQueue.addToSendQueue(new C16PacketClientStatus(C16PacketClientStatus.EnumState.PERFORM_RESPAWN));
	}

	/** The first block on the line of sight from the eyes along yaw and pitch, within reach; null when none. */
	public MovingObjectPosition rayTraceCustom(double reach, float partialTicks, float yaw, float pitch) {
		return rayTrace(reach, partialTicks, yaw, pitch, false);
	}

	/** What the player looks at: an entity within 3 blocks, else the first block within the controller's reach. */
	public MovingObjectPosition getMouseOver(float partialTicks) {
		return rayTrace(mc.playerController.getBlockReachDistance(), partialTicks, rotationYaw, rotationPitch, true);
	}

	/** Walks the line of sight in steps of 0.01; the hit block's side is the one the line came in through. */
	private MovingObjectPosition rayTrace(double reach, float partialTicks, float yaw, float pitch, boolean entities) {
		double x = prevPosX + (posX - prevPosX) * partialTicks;
		double y = prevPosY + (posY - prevPosY) * partialTicks + getEyeHeight();
		double z = prevPosZ + (posZ - prevPosZ) * partialTicks;
		double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
		double dx = -Math.sin(yawRad) * Math.cos(pitchRad), dy = -Math.sin(pitchRad), dz = Math.cos(yawRad) * Math.cos(pitchRad);
		BlockPos last = new BlockPos(x, y, z);
		for (double d = 0; d <= reach; d += 0.01) {
			double px = x + dx * d, py = y + dy * d, pz = z + dz * d;
			if (entities && d <= 3.0) {
				for (Entity entity : worldObj.loadedEntityList) {
					AxisAlignedBB box = entity.boundingBox;
					if (entity != this && px >= box.minX && px <= box.maxX && py >= box.minY && py <= box.maxY
							&& pz >= box.minZ && pz <= box.maxZ) {
						return new MovingObjectPosition(entity);
					}
				}
			}
			BlockPos pos = new BlockPos(px, py, pz);
			if (!pos.equals(last)) {
				if (worldObj.getBlockState(pos).getBlock() != Blocks.air) {
					EnumFacing side = pos.getY() != last.getY() ? (pos.getY() > last.getY() ? EnumFacing.DOWN : EnumFacing.UP)
							: pos.getX() != last.getX() ? (pos.getX() > last.getX() ? EnumFacing.WEST : EnumFacing.EAST)
									: pos.getZ() > last.getZ() ? EnumFacing.NORTH : EnumFacing.SOUTH;
					return new MovingObjectPosition(new Vec3(px, py, pz), side, pos);
				}
				last = pos;
			}
		}
		return null;
	}
}
