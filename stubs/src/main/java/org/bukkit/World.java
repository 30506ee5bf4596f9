// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

/** The one world: it holds the entities spawned into it until they are removed. */
public class World {

	private final List<Entity> entities = new ArrayList<>();

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	/** The live list: an entity's remove() takes itself out of it. */
	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.getDeclaredConstructor().newInstance();
			entity.setLocation(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), e);
		}
	}
}
