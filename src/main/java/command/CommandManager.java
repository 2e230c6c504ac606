package command;

/**
 * The sender of the link's own commands, such as the unbind notice (37/84) that DisconnectTask
 * sends before it closes a connection; one instance, created by its first user.
 */
public class CommandManager extends BaseCommand {
    /**
     * Public, unsynchronized, and null until a user assigns it.
     */
    public static CommandManager instance;
}
