/*
 * Runs the stub server end to end on scripted console lines and checks what each sender is sent.
 * run feeds the lines through System.in and captures System.out as UTF-8 while Server.main loads
 * the plug-in named in plugin.yml and plays the lines to it. It then restores stdout and returns
 * the captured text with formatting stripped.
 */
package tk.selvalio.ignoreall;

import static org.junit.Assert.assertEquals;

import java.io.*;

import org.bukkit.Server;
import org.junit.Test;

public class IgnoreAllTest {
    private String run(String lines) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(null);
        System.setOut(stdout);
        // Drops each section sign together with the one character after it (the colour codes) and
        // the "[IgnoreAll] " prefix, so the expected strings hold plain text.
        return out.toString("UTF-8").replaceAll("\u00a7.|\\[IgnoreAll\\] ", "");
    }

    @Test
    public void toggle() throws Exception {
        // cy joined without ignoreall.use and gets nothing, while bob, who has it, is told of each
        // of ann's toggles.
        assertEquals("ann <- You are now ignoring all chat messages.\nbob <- ann is now ignoring all chat messages.\n"
                + "ann <- You are now receiving all chat messages.\nbob <- ann is now receiving all chat messages.\n"
                + "console <- In-game only! Don't want to break console..\n",
                run("join ann ignoreall.use\njoin bob ignoreall.use\njoin cy\nann /ignoreall\nann /ignoreall\nconsole /ignoreall"));
    }

    @Test
    public void chatJoinAndDisable() throws Exception {
        assertEquals("ann <- You are now ignoring all chat messages.\ncy <- You are now ignoring all chat messages.\n"
                + "bob <- <bob> hi\nann <- Your message was sent but you're currently ignoring chat and can't see it.\n"
                + "bob <- <ann> yo\nann <- You're currently ignoring everyone!\nann <- To stop ignoring everyone say /ignoreall\n"
                + "ann <- You are no longer be ignoring chat due to a server reload.\n",
                run("join ann\njoin bob\njoin cy\nann /ignoreall\ncy /ignoreall\nquit cy\nbob hi\nann yo\nquit ann\njoin ann"));
    }
}
