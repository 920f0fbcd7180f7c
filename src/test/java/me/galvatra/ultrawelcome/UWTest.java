/*
 * Runs the plug-in end to end inside the stub Server, with a temporary folder as world container,
 * and checks what the stubs print. Each test starts a new Server, which enables the plug-in again
 * and reloads config and points from that folder. The class registers itself as a listener to
 * cancel welcomes and record first joiners. Static welcome state is cleared first because it
 * outlives each Server.
 */
package me.galvatra.ultrawelcome;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import me.galvatra.ultrawelcome.commands.WelcomeCmd;
import me.galvatra.ultrawelcome.utils.PlayersPts;

import org.bukkit.Server;
import org.bukkit.event.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

public class UWTest implements Listener {

  @TempDir
  File dir;
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  Server server;
  boolean cancel;
  String newcomer;

  @BeforeEach
  void start() throws Exception {
    // The stubs print player messages, console lines, and economy and inventory changes to
    // System.out, so capturing it collects them all.
    System.setOut(new PrintStream(out));
    WelcomeCmd.newestPlayer = WelcomeCmd.welcoming = null;
    server = new Server(dir);
    server.getPluginManager().registerEvents(this, UW.I);
  }

  @EventHandler
  public void cancel(PlayerWelcomeEvent event) {
    event.setCancelled(cancel);
  }

  @EventHandler
  public void joined(NewPlayerJoinEvent event) {
    newcomer = event.getPlayer().getName();
  }

  String run(String... lines) {
    out.reset();
    for (String line : lines) server.run(line);
    // Drops each section sign together with its code character, so coloured text compares as plain
    // text.
    return out.toString().replaceAll("\u00a7.", "");
  }

  // Bob returns after the newcomer's first join and welcomes them.
  String welcome(String newcomer) {
    // quit creates Bob as a returning player, so his join fires no first-join event and the
    // newcomer stays the newest player.
    run("quit Bob", "join " + newcomer, "join Bob");
    return run("Bob /welcome");
  }

  static void has(String said, String... parts) {
    for (String part : parts) assertTrue(said.contains(part), said);
  }

  void set(String path, Object value) {
    UW.I.getConfig().set(path, value);
  }

  @Test
  void firstJoinerIsWelcomedWithChatMoneyCommandAndAPointThatIsKept() throws Exception {
    has(welcome("Alice"), "server &b&lAlice\n[Bob] You got 10$", "Bob +10.0", "handles /say Welcome");
    assertEquals("Alice", newcomer);
    // A fresh Server reloads points.yml from the same folder, which shows the point reached disk.
    new Server(dir);
    assertEquals(Map.of("Bob", 1), PlayersPts.getPoints());
  }

  @Test
  void welcomeRefusals() {
    has(run("Bob /welcome"), "no new player");
    welcome("Alice");
    has(run("Bob /welcome"), "already welcomed");
    has(run("Alice /welcome"), "yourself");
    has(run("console welcome"), "Only players");
    has(run("quit Alice", "Bob /welcome"), "offline");
    cancel = true;
    // The listener cancels the welcome, so nothing is printed and Bob keeps his single point.
    assertEquals("", welcome("Carl"));
    assertEquals(Map.of("Bob", 1), PlayersPts.getPoints());
  }

  @Test
  void welcomeMessageAsListOrRandomLine() {
    set("welcomeMessage.message", List.of("one", "two"));
    has(welcome("Alice"), "<Bob> one\n[chat] <Bob> two\n");
    set("welcomeMessage.type", "random");
    String said = welcome("Carl");
    // Comparing the two booleans requires exactly one of the two lines to appear.
    assertNotEquals(said.contains("<Bob> &7Welcome &b&lCarl"), said.contains("Glad to see you"));
  }

  @Test
  void milestoneRewardsOnlyItsOwnWelcomeAndDropsItemsOnAFullInventory() {
    set("rewards.first.points", 2);
    // Bob reaches 1 point with Alice, 2 with Carl (the milestone), 3 with Dan, and 4 with Eve once
    // the milestone moves to 4.
    assertFalse(welcome("Alice").contains("DIAMOND"));
    has(welcome("Carl"), "+100.0", "/say Three", "2 DIAMOND added");
    run("fill Bob");
    assertFalse(welcome("Dan").contains("DIAMOND"));
    set("rewards.first.points", 4);
    has(welcome("Eve"), "2 DIAMOND dropped at Bob's feet");
  }

  @Test
  void topRanksByPointsUpToTopLength() {
    has(run("Bob /welcome top"), "Top welcomers:\n[Bob] No data");
    // Carl welcomes Alice, then Bob welcomes Alice and Dan, leaving Bob with 2 points and Carl
    // with 1.
    run("join Alice", "Carl /welcome");
    welcome("Alice");
    welcome("Dan");
    has(run("Bob /welcome top"), "1 - Bob 2 points\n[Bob] N\u00b02 - Carl 1 points");
    set("top.length", 1);
    assertFalse(run("Bob /welcome top").contains("Carl"));
  }

  @Test
  void tabCompletion() {
    // A trailing space yields an empty last argument; ultrawelcome offers reload only after Bob
    // becomes op.
    assertEquals("[tab] [top]\n[tab] []\n[tab] [reload]\n",
        run("tab Bob /welcome ", "tab Bob /ultrawelcome ", "op Bob", "tab Bob /ultrawelcome "));
  }

  @Test
  void enableWritesConfigAndUltrawelcomeShowsCreditsAndReloadsForOpsOnly() throws IOException {
    // repeat applies to the version line alone, so three lines are expected across both commands.
    assertEquals("[console] ULTRAWELCOME | Developed by NovaDev\n" + "[console] ULTRAWELCOME | Version 1.0\n".repeat(2),
        run("console ultrawelcome", "console ultrawelcome foo"));
    has(run("Bob /ultrawelcome reload"), "[Bob] [Welcome] You haven't");
    Files.writeString(dir.toPath().resolve("plugins/UltraWelcome/config.yml"), "prefix: '[New]'\nwelcomePermission: uw.welcome", StandardOpenOption.APPEND);
    has(run("op Bob", "Bob /ultrawelcome reload", "Carl /welcome"), "[Bob] [New] Configuration", "[Carl] [New] You haven't");
  }

  @Test
  void placeholdersFillInAndMoneyRewardWithoutVaultIsOnlyLogged() throws Exception {
    server = new Server(dir, "-Vault");
    set("welcomeMessage.message", "Hi %ultrawelcome_latestPlayer%");
    set("rewards.first.points", 1);
    List<String> logged = new ArrayList<>();
    // The filter records each message and returns false, so the logger publishes none of them.
    UW.L.setFilter(record -> !logged.add(record.getMessage()));
    has(welcome("Alice"), "<Bob> Hi Alice", "You have 1 welcome points");
    assertEquals(List.of("Cannot give $100 to Bob because Vault is not enabled !"), logged);
  }
}
