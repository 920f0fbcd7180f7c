/*
 * Implements the welcome command. With the argument top it prints a ranked list built from stored
 * points; otherwise the sending player welcomes the most recent newcomer. Static fields hold the
 * newcomer's UUID, the UUID the current welcomer list belongs to, and who has already welcomed
 * them, so each player can welcome a given newcomer once. A welcome fires a cancellable event,
 * then makes the welcomer chat the configured message, pays optional money and runs an optional
 * console command. It then adds one point and grants any reward whose threshold equals the new
 * point total.
 */
package me.galvatra.ultrawelcome.commands;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import me.clip.placeholderapi.PlaceholderAPI;
import me.galvatra.ultrawelcome.PlayerWelcomeEvent;
import me.galvatra.ultrawelcome.UW;
import me.galvatra.ultrawelcome.loader.RewardLoader;
import me.galvatra.ultrawelcome.rewards.Reward;
import me.galvatra.ultrawelcome.utils.PlayersPts;
import me.galvatra.ultrawelcome.utils.Util;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WelcomeCmd extends UCmd {

    /**
     * UUID of the player who can currently be welcomed; null means nobody. The placeholder
     * expansion also reads it.
     */
    public static UUID newestPlayer = null;
    /**
     * Newcomer that the welcomers list belongs to; it is compared with newestPlayer to detect a
     * new arrival and reset the list.
     */
    public static UUID welcoming = null;
    /**
     * Players who have finished welcoming the player in welcoming.
     */
    public static final List<UUID> welcomers = new ArrayList<>();

    public WelcomeCmd(String name, List<String> aliases) {
        super(name, "Say welcome to new players", "/" + name, aliases);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return true;
    }

    @Override
    public Plugin getPlugin() {
        return UW.I;
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
        List<String> options = new ArrayList<>();

        // Only the first argument is completed, and top is offered whatever has been typed so far.
        if (args.length == 1) {
            options.add("top");
        }

        return options;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        FileConfiguration config = UW.I.getConfig();

        if (args.length == 1 && args[0].equalsIgnoreCase("top")) {

            List<String> header;
            // top.header may be a list of lines or a single string; the single form is wrapped in
            // a list so both are printed the same way.
            if (config.isList("top.header")) {
                header = config.getStringList("top.header");
            } else {
                header = new ArrayList<>();
                header.add(config.getString("top.header", "&7Top welcomers : "));
            }

            header.forEach(s -> sender.sendMessage(Util.color(s.replace("%prefix%", UW.getPrefix()))));

            Map<String, Integer> top = PlayersPts.getPoints();

            if (top.size() == 0) {

                Util.sendMessage(sender, "anything_to_display", "&eNo data to display...");

            } else {

                // An AtomicInteger is used because the lambda cannot reassign a local. Rank only
                // advances when a line is printed, so with top.length 10 the 11th and later
                // entries are still visited but skipped. The order of ranks follows the map's
                // iteration order.
                AtomicInteger rank = new AtomicInteger(1);
                top.forEach((name, points) -> {
                    if (rank.get() <= config.getInt("top.length", 10))
                        Util.sendMessage(sender, "top.format", "&7N°&a%rank% - &a%player%&7 &b%points%&7 points", ImmutableMap.of(
                                "%rank%", String.valueOf(rank.getAndIncrement()),
                                "%points%", String.valueOf(points),
                                "%player%", name));
                });

            }

        } else {

            if (sender instanceof Player) {

                Player player = (Player) sender;

                String perm = UW.I.welcomePermission;
                // A null permission means none is configured, so every player may welcome.
                if (perm != null && !player.hasPermission(perm)) {
                    Util.sendMessage(sender, "no_permission", "%prefix% &eYou haven't the permission to do that !");
                    return true;
                }

                if (newestPlayer == null) {

                    Util.sendMessage(player, "no_new_player", "%prefix% &eThere is no new player to welcome !");
                    return true;
                }

                Player target = Bukkit.getPlayer(newestPlayer);
                if (target == null || !target.isOnline()) {
                    Util.sendMessage(player, "offline_player", "%prefix% &eThis player is offline !");
                    return true;
                }

                if (newestPlayer.equals(player.getUniqueId())) {

                    Util.sendMessage(player, "welcome_self", "%prefix% &eYou can't welcome yourself !");
                    return true;
                }

                // The list is reset lazily: the first welcome after a different newcomer arrives
                // forgets the earlier welcomers, so they can welcome the new one.
                if (!newestPlayer.equals(welcoming)) {
                    welcoming = newestPlayer;
                    welcomers.clear();
                }

                if (welcomers.contains(player.getUniqueId())) {

                    Util.sendMessage(player, "already_welcome", "%prefix% &eYou have already welcomed this player !");
                    return true;
                }

                PlayerWelcomeEvent event = new PlayerWelcomeEvent(player, target);
                Bukkit.getServer().getPluginManager().callEvent(event);
                // A cancelled event stops here before any message, money, point or welcomer
                // record, so the player can try again later.
                if (event.isCancelled()) return true;

                // ---- MESSAGE(S) ----

                String type = config.getString("welcomeMessage.type", "single").toLowerCase();

                List<String> msgs = new ArrayList<>();

                // The type was lowercased, so Random or RANDOM also picks one random line; any
                // other value takes the single-message path.
                if (type.equals("random")) {

                    List<String> randomMsgs = new ArrayList<>();

                    // An empty or missing list falls back to one default line, which keeps the
                    // bound passed to nextInt above zero, since Random.nextInt(0) throws.
                    if (config.isList("welcomeMessage.randomMessage") && config.getStringList("welcomeMessage.randomMessage").size() > 0) {
                        randomMsgs = config.getStringList("welcomeMessage.randomMessage");
                    } else {
                        randomMsgs.add("&7Welcome to our server &b&l%player%");
                    }

                    msgs.add(randomMsgs.get(new Random().nextInt(randomMsgs.size())));

                } else {

                    // welcomeMessage.message may be one string or a list; with a list, every line
                    // is chatted in order.
                    if (config.isString("welcomeMessage.message")) {

                        msgs.add(config.getString("welcomeMessage.message", "&7Welcome to our server &b&l%player%"));

                    } else if (config.isList("welcomeMessage.message")) {

                        msgs = config.getStringList("welcomeMessage.message");

                    } else {

                        msgs.add("&7Welcome to our server &b&l%player%");
                    }
                }

                msgs.forEach(s -> {

                    s = s.replace("%player%", target.getName());

                    if (UW.PAPIEnabled) s = PlaceholderAPI.setPlaceholders(target, s);
                    // player.chat sends the text as if the welcomer typed it, after %player% and
                    // PlaceholderAPI placeholders have been resolved against the newcomer.
                    player.chat(s);
                });

                // ----- MONEY ----

                if (UW.vaultEnabled) {

                    // Zero, the default, turns off the money payment; the optional message is sent
                    // before the deposit.
                    int reward = config.getInt("welcomeReward.money", 0);

                    if (reward != 0) {

                        String msg = config.getString("welcomeReward.message", null);

                        if (msg != null) {

                            msg = msg.replace("%player%", target.getName());
                            if (UW.PAPIEnabled) msg = PlaceholderAPI.setPlaceholders(target, msg);
                            player.sendMessage(Util.color(msg.replace("%prefix%", UW.getPrefix())));
                        }

                        UW.I.economy.depositPlayer(player, reward);
                    }
                }
                // ----- COMMAND ----

                String cmd = config.getString("onWelcomeCommand");
                if (cmd != null) {
                    // Only the first slash is stripped, because console dispatch takes the command
                    // without it. The command runs as the console and gets no placeholder
                    // substitution.
                    if (cmd.startsWith("/")) cmd = cmd.replaceFirst("/", "");
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd);
                }

                // The point is added before rewards are checked, so a reward with points 5 fires
                // on the welcome that takes the player from 4 to 5.
                PlayersPts.addPoints(player, 1);

                // Rewards are re-read from the config on each welcome, and only those whose
                // threshold equals the player's exact new total are granted.
                List<Reward> rewards = new RewardLoader().getRewards(config);
                rewards.stream().filter(reward -> reward.getPoints() == PlayersPts.getPoints(player)).forEach(reward -> {

                    if (reward.hasMoney()) {

                        if (UW.vaultEnabled) {

                            UW.I.economy.depositPlayer(player, reward.getMoney());

                        } else {
                            UW.L.warning("Cannot give $" + reward.getMoney() + " to " + player.getName() + " because Vault is not enabled !");
                        }
                    }

                    if (reward.hasCommand()) {
                        String command = reward.getCommand();
                        if (command.startsWith("/")) command = command.replaceFirst("/", "");
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                    }

                    if (reward.hasMessage()) {

                        String msg = reward.getMessage();

                        // Reward messages resolve placeholders against the welcomer rather than
                        // the newcomer, and %player% is not replaced here.
                        if (UW.PAPIEnabled) msg = PlaceholderAPI.setPlaceholders(player, msg);
                        player.sendMessage(Util.color(msg.replace("%prefix%", UW.getPrefix())));
                    }

                    if (reward.hasItems()) {

                        reward.getItems().forEach(itemStack -> {
                            // Fullness is checked item by item, so once an earlier item fills the
                            // last free slot, the later items are dropped at the player's
                            // location.
                            if (isFull(player)) {
                                player.getWorld().dropItemNaturally(player.getLocation(), itemStack);
                            } else {
                                player.getInventory().addItem(itemStack);
                            }
                        });
                    }
                });

                // The welcomer is recorded last, so a player stopped by any earlier check or a
                // cancelled event can still welcome this newcomer.
                welcomers.add(player.getUniqueId());

            } else {

                Util.sendMessage(sender, "not_a_player", "%prefix% &eOnly players can use this command !");
            }
        }

        return false;
    }

    private boolean isFull(Player player) {
        // Returns true when no slot is null. A slot holding a partial stack counts as occupied, so
        // when every slot is used, items are dropped even if they could have stacked.
        return Arrays.stream(player.getInventory().getContents()).noneMatch(Objects::isNull);
    }
}
