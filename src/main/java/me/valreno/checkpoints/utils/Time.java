package me.valreno.checkpoints.utils;

import java.util.concurrent.TimeUnit;

/**
 * A duration written as a whole number and one unit letter: s, m, h or d ("5m").
 */
public class Time 
{

	private static final TimeUnit[] UNITS = { TimeUnit.DAYS, TimeUnit.HOURS, TimeUnit.MINUTES, TimeUnit.SECONDS };
	private static final String LETTERS = "dhms";
	
	private long amount;
	private TimeUnit unit;
	
	public Time(long amount, TimeUnit unit)
	{
		this.amount = amount;
		this.unit = unit;
	}
	
	/**
	 * Reads what toString writes. The last character is the unit letter.
	 */
	public static Time parseString(String input)
	{
		int last = input.length() - 1;
		return new Time(Long.parseLong(input.substring(0, last)), UNITS[LETTERS.indexOf(Character.toLowerCase(input.charAt(last)))]);
	}
	
	public long toSeconds()
	{
		return unit.toSeconds(amount);
	}
	
	/**
	 * Uses the largest unit that holds the duration whole: 300 seconds gives 5m, 90 gives 90s.
	 */
	@Override
	public String toString()
	{
		long seconds = toSeconds();
		int index = 0;
		while (seconds % UNITS[index].toSeconds(1) != 0)
		{
			index++;
		}
		return seconds / UNITS[index].toSeconds(1) + String.valueOf(LETTERS.charAt(index));
	}
}
