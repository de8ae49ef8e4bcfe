// Helper of the speech-recognition stand-ins (com.baidu.speech, com.alibaba.idst.nui), not an SDK class:
// streams 16 kHz 16-bit mono PCM into Debian's pocketsphinx_continuous and reports what it hears.
package standin;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PocketSphinx {

    /** Called on the helper's reader thread. */
    public interface Listener {
        /** The words of the current utterance so far ("Hello world"), paced as they were spoken. */
        void onPartial(String text);

        /** The utterance is over: its whole text as a sentence ("Hello world. "; the model has no punctuation). */
        void onUtterance(String text);
    }

    private static final String MODEL = "/usr/share/pocketsphinx/model/en-us";
    /** A word line of "-time yes": word, start s, end s, probability. */
    private static final Pattern WORD = Pattern.compile("^(\\S+) (\\d+\\.\\d+) (\\d+\\.\\d+) (-?\\d+\\.\\d+)$");

    private final Process process;
    private final OutputStream stdin;
    private final Thread reader;
    private volatile boolean cancelled;

    public PocketSphinx(Listener listener) throws IOException {
        process = new ProcessBuilder("/usr/bin/pocketsphinx_continuous", "-infile", "/dev/stdin",
                "-hmm", MODEL + "/en-us", "-lm", MODEL + "/en-us.lm.bin",
                "-dict", MODEL + "/cmudict-en-us.dict", "-time", "yes", "-logfn", "/dev/null")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        stdin = new BufferedOutputStream(process.getOutputStream());
        reader = new Thread(() -> read(listener), "pocketsphinx");
        reader.setDaemon(true);
        reader.start();
    }

    public void write(byte[] pcm, int offset, int length) throws IOException {
        stdin.write(pcm, offset, length);
    }

    /** No more audio: returns once every utterance has been reported. */
    public void finish() {
        try {
            stdin.close();
        } catch (IOException ignored) {
        }
        try {
            reader.join();
            process.waitFor();
        } catch (InterruptedException e) {
            cancel();
        }
    }

    public void cancel() {
        cancelled = true;
        process.destroy();
        reader.interrupt();
    }

    private static String capitalized(String words) {
        return words.substring(0, 1).toUpperCase(Locale.ROOT) + words.substring(1);
    }

    private void read(Listener listener) {
        String hyp = null;
        List<String> words = new ArrayList<>();
        List<Long> ends = new ArrayList<>();
        long first = -1;
        try (BufferedReader out = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = out.readLine()) != null && !cancelled) {
                Matcher m = WORD.matcher(line.trim());
                if (hyp != null && m.matches()) {
                    String w = m.group(1);
                    if ("</s>".equals(w)) {
                        report(listener, hyp, words, ends, first);
                        hyp = null;
                        continue;
                    }
                    if (w.startsWith("<") || w.startsWith("[") || w.startsWith("+")) continue;
                    long start = (long) (Double.parseDouble(m.group(2)) * 1000);
                    if (first < 0) first = start;
                    words.add(w.replaceAll("\\(\\d+\\)$", ""));
                    ends.add((long) (Double.parseDouble(m.group(3)) * 1000));
                } else {
                    // A hypothesis line opens the next utterance.
                    if (hyp != null) report(listener, hyp, words, ends, first);
                    hyp = line.trim();
                    words.clear();
                    ends.clear();
                    first = -1;
                }
            }
            if (hyp != null) report(listener, hyp, words, ends, first);
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /** Gives the words out at the pace they were spoken, then the whole utterance. */
    private void report(Listener listener, String hyp, List<String> words, List<Long> ends, long first)
            throws InterruptedException {
        if (hyp.isEmpty()) return;
        long t0 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.size() && !cancelled; i++) {
            long wait = t0 + ends.get(i) - first - System.currentTimeMillis();
            if (wait > 0) Thread.sleep(wait);
            if (sb.length() > 0) sb.append(' ');
            sb.append(words.get(i));
            if (!cancelled) listener.onPartial(capitalized(sb.toString()));
        }
        if (!cancelled) listener.onUtterance(capitalized(hyp) + ". ");
        words.clear();
        ends.clear();
    }
}
