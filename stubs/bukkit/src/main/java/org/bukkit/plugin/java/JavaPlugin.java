// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private ClassLoader loader;
	private File config;
	private FileConfiguration configuration;

	/** Makes the plugin that the loader's plugin.yml names, its data folder being pluginsFolder/name. */
	public static JavaPlugin load(Server server, File pluginsFolder, ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.server = server;
		plugin.loader = loader;
		plugin.config = new File(new File(pluginsFolder, (String) description.get("name")), "config.yml");
		return plugin;
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Copies the bundled config.yml into the data folder, unless one is there. */
	public void saveDefaultConfig() {
		if (config.exists()) {
			return;
		}
		config.getParentFile().mkdirs();
		try (InputStream bundled = loader.getResourceAsStream("config.yml")) {
			Files.copy(bundled, config.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The data folder's config.yml, read once, with the bundled config.yml behind each missing key. */
	public FileConfiguration getConfig() {
		if (configuration == null) {
			try (InputStream bundled = loader.getResourceAsStream("config.yml")) {
				Object values = config.exists() ? new Yaml().load(new String(Files.readAllBytes(config.toPath()), "UTF-8")) : null;
				configuration = new FileConfiguration(values, new Yaml().load(bundled));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return configuration;
	}
}
