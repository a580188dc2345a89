/*
 * Builds a baked full-block cube model that shows one texture sprite on every face with a given
 * tint index. The sprite-name overload looks the sprite up in the block texture atlas and hands it
 * to the sprite overload. That overload makes one quad per EnumFacing through makeBakedQuad and
 * wraps them in a SimpleBakedModel with no general quads. A static initializer fills an int table
 * and then a string table, and both are read when quads are built.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelUtils
{
	/**
	 * Holds text produced by decryptString; its first entry is put before each face's name to form
	 * the face's texture key in makeBakedQuad.
	 */
	private static String[] csvSplitBy;

	/**
	 * Shared int constants, read as array indices, flags, a key length and a cipher mode
	 * throughout the class.
	 */
	private static int[] csvMaxLines;
	
	static
	{
		// The int table must be filled first, because initStringTable sizes its array and drives
		// decryption from entries of that table.
		initIntTable();
		initStringTable();
	}

	/**
	 * Hashes the key text, cuts the digest to a length from the table and uses it as a DES key to
	 * decode the Base64 input, with the cipher mode also from the table; any exception is printed
	 * and null is returned.
	 */
	private static String decryptString(String string, String string2)
	{
		try
		{
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), csvMaxLines[5]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(csvMaxLines[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return null;
		}
	}

	public static IBakedModel makeModelCube(String spriteName, int tintIndex)
	{
		// The looked-up sprite is passed as is to the sprite overload.
		TextureAtlasSprite textureAtlasSprite = Config.getMinecraft().getTextureMapBlocks().getAtlasSprite(spriteName);
		return BlockModelUtils.makeModelCube(textureAtlasSprite, tintIndex);
	}

	public static IBakedModel makeModelCube(TextureAtlasSprite textureAtlasSprite, int tintIndex)
	{
		ArrayList generalQuads = new ArrayList();
		EnumFacing[] enumFacingArray = EnumFacing.values();
		// One single-quad list is added per face, in the order EnumFacing.values() returns the
		// faces.
		ArrayList faceQuads = new ArrayList(enumFacingArray.length);
		// Runs until the index reaches the number of facings; isAtLeast is a plain >= check.
		for (int i = csvMaxLines[0]; !BlockModelUtils.isAtLeast(i, enumFacingArray.length); ++i)
		{
			EnumFacing enumFacing = enumFacingArray[i];
			ArrayList quads = new ArrayList();
			quads.add(BlockModelUtils.makeBakedQuad(enumFacing, textureAtlasSprite, tintIndex));
			faceQuads.add(quads);
		}
		// Both boolean flags come from the same table entry, and the sprite is also passed as the
		// model's texture.
		return new SimpleBakedModel(generalQuads, faceQuads, csvMaxLines[1] != 0, csvMaxLines[1] != 0, textureAtlasSprite, ItemCameraTransforms.DEFAULT);
	}

	// Fills the constant table with 0, 1, 4, 2, 3, 8
	private static void initIntTable()
	{
		csvMaxLines = new int[6];
		BlockModelUtils.csvMaxLines[0] = (0x5C ^ 0x55) & ~(0x62 ^ 0x6B);
		BlockModelUtils.csvMaxLines[1] = " ".length();
		BlockModelUtils.csvMaxLines[2] = 65 + 13 - -40 + 15 ^ 25 + 82 - 53 + 75;
		BlockModelUtils.csvMaxLines[3] = "  ".length();
		BlockModelUtils.csvMaxLines[4] = "   ".length();
		BlockModelUtils.csvMaxLines[5] = 3 ^ 0x66 ^ (0x5a ^ 0x37);
	}

	private static void initStringTable()
	{
		csvSplitBy = new String[csvMaxLines[1]];
		// Stores the result of decryptString, which is null if decryption threw, in the first
		// slot.
		BlockModelUtils.csvSplitBy[BlockModelUtils.csvMaxLines[0]] = BlockModelUtils.decryptString("", "");
	}

	private static boolean isAtLeast(int n, int n2)
	{
		return n >= n2;
	}

	private static BakedQuad makeBakedQuad(EnumFacing enumFacing, TextureAtlasSprite textureAtlasSprite, int tintIndex)
	{
		// The face spans the whole 0–16 block-unit cube, and the UVs cover the sprite from 0 to 16
		// on both axes.
		Vector3f posFrom = new Vector3f(0.0f, 0.0f, 0.0f);
		Vector3f posTo = new Vector3f(16.0f, 16.0f, 16.0f);
		float[] uvs = new float[]{0.0f, 0.0f, 16.0f, 16.0f};
		BlockFaceUV blockFaceUV = new BlockFaceUV(uvs, BlockModelUtils.csvMaxLines[0]);
		// The texture key is the stored prefix followed by the facing's name, for example the
		// prefix plus "north".
		BlockPartFace blockPartFace = new BlockPartFace(enumFacing, tintIndex, String.valueOf(new StringBuilder(BlockModelUtils.csvSplitBy[BlockModelUtils.csvMaxLines[0]]).append(enumFacing.getName())), blockFaceUV);
		// X0_Y0 and a null part rotation leave the quad unrotated.
		ModelRotation modelRotation = ModelRotation.X0_Y0;
		BlockPartRotation blockPartRotation = null;
		int uvLocked = BlockModelUtils.csvMaxLines[0];
		int shade = BlockModelUtils.csvMaxLines[1];
		FaceBakery faceBakery = new FaceBakery();
		// uvLocked and shade are int table entries turned into booleans by comparing them with
		// zero.
		return faceBakery.makeBakedQuad(posFrom, posTo, blockPartFace, textureAtlasSprite, enumFacing, modelRotation, blockPartRotation, uvLocked != 0, shade != 0);
	}
}
