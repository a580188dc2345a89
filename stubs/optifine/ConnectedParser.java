// Stand-in for OptiFine's ConnectedParser: only the members this tree uses. Parses the values of
// properties files: names, paths, int lists ("1 3-5"), ranges, biome names and block matches ("stone:1,2 12").
package optifine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.world.biome.BiomeGenBase;

public class ConnectedParser {
	private static final String WHITESPACE = " \t\r\n";
	private final String context;

	public ConnectedParser(String context) {
		this.context = context;
	}

	/** The file name without folder and extension: "a/b/zombie.properties" gives "zombie". */
	public String parseName(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	/** The folder of the file: "a/b/zombie.properties" gives "a/b", a bare name gives "". */
	public String parseBasePath(String path) {
		int slash = path.lastIndexOf('/');
		return slash < 0 ? "" : path.substring(0, slash);
	}

	public int[] parseIntList(String text) {
		if (text == null)
			return null;
		List<Integer> list = new ArrayList<>();
		for (String token : Config.tokenize(text, WHITESPACE)) {
			RangeInt range = parseRangeInt(token);
			if (range == null) {
				warn("Invalid number: " + token);
				continue;
			}
			for (int i = range.getMin(); i <= range.getMax(); i++)
				list.add(i);
		}
		int[] values = new int[list.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = list.get(i);
		return values;
	}

	public RangeListInt parseRangeListInt(String text) {
		if (text == null)
			return null;
		RangeListInt list = new RangeListInt();
		for (String token : Config.tokenize(text, WHITESPACE)) {
			RangeInt range = parseRangeInt(token);
			if (range == null) {
				warn("Invalid range: " + token);
				return null;
			}
			list.addRange(range);
		}
		return list;
	}

	/** "5" or "2-7" (a leading minus is a negative number); null when invalid. */
	private RangeInt parseRangeInt(String token) {
		int dash = token.indexOf('-', 1);
		int min = Config.parseInt(dash < 0 ? token : token.substring(0, dash), Integer.MIN_VALUE);
		int max = dash < 0 ? min : Config.parseInt(token.substring(dash + 1), Integer.MIN_VALUE);
		return min == Integer.MIN_VALUE || max == Integer.MIN_VALUE ? null : new RangeInt(min, max);
	}

	/** Biomes by name, ignoring case and spaces; unknown names are skipped with a warning. */
	public BiomeGenBase[] parseBiomes(String text) {
		if (text == null)
			return null;
		List<BiomeGenBase> list = new ArrayList<>();
		for (String token : Config.tokenize(text, WHITESPACE)) {
			BiomeGenBase found = null;
			for (BiomeGenBase biome : BiomeGenBase.getBiomeGenArray())
				if (biome != null && biome.biomeName.replace(" ", "").equalsIgnoreCase(token))
					found = biome;
			if (found == null)
				warn("Biome not found: " + token);
			else
				list.add(found);
		}
		return list.toArray(new BiomeGenBase[0]);
	}

	/** Each entry is a block id or name, then optional metadata lists: "12", "stone:1,3-4", "minecraft:wool:2". */
	public MatchBlock[] parseMatchBlocks(String text) {
		if (text == null)
			return null;
		List<MatchBlock> list = new ArrayList<>();
		for (String token : Config.tokenize(text, WHITESPACE)) {
			String[] parts = token.split(":");
			int metaStart = 1;
			int blockId = Config.parseInt(parts[0], -1);
			if (blockId < 0) {
				String name = parts[0];
				if (parts.length > 1 && !parts[1].matches("[0-9].*")) {
					name += ":" + parts[1];
					metaStart = 2;
				}
				Block block = Block.getBlockFromName(name);
				if (block == null) {
					warn("Block not found: " + name);
					continue;
				}
				blockId = Block.getIdFromBlock(block);
			}
			String metaText = String.join(" ", Arrays.copyOfRange(parts, metaStart, parts.length)).replace(',', ' ');
			int[] metadatas = parts.length > metaStart ? parseIntList(metaText) : null;
			list.add(new MatchBlock(blockId, metadatas));
		}
		return list.toArray(new MatchBlock[0]);
	}

	private void warn(String message) {
		Config.warn(context + ": " + message);
	}
}
