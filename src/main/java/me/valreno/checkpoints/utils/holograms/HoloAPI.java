package me.valreno.checkpoints.utils.holograms;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

/**
 * Floating text: one invisible armour stand with a visible name per line, the first at the location
 * and each next one a little below.
 */
public class HoloAPI 
{

	private static final double LINE_SPACING = 0.25;
	
	private Location location;
	private List<String> lines;
	private List<ArmorStand> stands = new ArrayList<>();
	
	private HoloAPI(Location location, List<String> lines)
	{
		this.location = location;
		this.lines = new ArrayList<>(lines);
	}
	
	public static HoloAPI newInstance(Location location, List<String> lines)
	{
		return new HoloAPI(location, lines);
	}
	
	public void display(Player player)
	{
		for (int i = 0; i < lines.size(); i++)
		{
			ArmorStand stand = location.getWorld().spawn(location.clone().add(0, -LINE_SPACING * i, 0), ArmorStand.class);
			stand.setVisible(false);
			stand.setGravity(false);
			stand.setCustomName(lines.get(i));
			stand.setCustomNameVisible(true);
			stands.add(stand);
		}
	}
	
	public void destroy(Player player)
	{
		stands.forEach(ArmorStand::remove);
		stands.clear();
	}
}
