/*
 * Carries no fields or methods, so an instance tells its receiver nothing beyond its own type.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

public class CommentEvent
{
}
