package unnamed;

/**
 * What a switch belongs to.
 */
public interface SwitchTarget
{
}
