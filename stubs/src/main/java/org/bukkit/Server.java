// Stand-in for a Minecraft server: loads the plug-in named by plugin.yml, reads console lines
// (join NAME, op NAME, NAME /WORD ARGS, NAME give MATERIAL [LORE], NAME slot N, NAME click ACTION, stop)
// and prints every effect as one line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, not an interface as in Bukkit: it loads the plug-in itself and turns console lines
 * into calls and printed effects.
 */
public class Server
{
	public final List<String> out = new ArrayList<>();
	public final JavaPlugin plugin;
	private final Map<String, Map<String, Object>> commands;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World(this);

	public Server(File jar) throws Exception
	{
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		String name = (String) description.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new Logger(name, null)
		{
			public void log(LogRecord record)
			{
				print("[" + name + "] " + record.getMessage());
			}
		});
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
		{
			try
			{
				server.run(line);
			}
			catch (Exception e)
			{
				server.print("error: " + e);
			}
		}
		server.stop();
	}

	public void stop()
	{
		plugin.onDisable();
	}

	public void print(String line)
	{
		out.add(line);
		System.out.println(line);
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public Player getPlayer(String name)
	{
		// Only an exact name matches here, with case ignored; Bukkit's getPlayer also accepts the
		// start of an online player's name.
		return players.get(name.toLowerCase());
	}

	public void run(String line) throws Exception
	{
		String[] words = line.trim().split(" +");
		if (words[0].equals("join"))
		{
			players.put(words[1].toLowerCase(), new Player(this, words[1], new Location(world, 4 * players.size() + 0.5, 64, 0.5)));
			return;
		}
		if (words[0].equals("op"))
		{
			getPlayer(words[1]).op = true;
			return;
		}
		Player player = getPlayer(words[0]);
		if (player == null)
		{
			print("unknown player: " + words[0]);
		}
		else if (words[1].startsWith("/"))
		{
			String word = words[1].substring(1).toLowerCase();
			for (Map.Entry<String, Map<String, Object>> command : commands.entrySet())
			{
				if (command.getKey().equals(word) || ((List<?>) command.getValue().getOrDefault("aliases", List.of())).contains(word))
				{
					plugin.onCommand(player, new Command(command.getKey()), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
					return;
				}
			}
			player.sendMessage("Unknown command: " + word);
		}
		else if (words[1].equals("give"))
		{
			ItemStack item = new ItemStack(Material.valueOf(words[2]));
			if (words.length > 3)
			{
				ItemMeta meta = item.getItemMeta();
				meta.setLore(List.of(words[3].replace('&', '\u00a7')));
				item.setItemMeta(meta);
			}
			player.getInventory().addItem(item);
		}
		else if (words[1].equals("slot"))
		{
			player.getInventory().held = Integer.parseInt(words[2]);
		}
		else if (words[1].equals("click"))
		{
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2])));
		}
		else
		{
			print("unknown line: " + line);
		}
	}
}
