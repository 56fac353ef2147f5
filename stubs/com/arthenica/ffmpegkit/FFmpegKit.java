package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): runs the system's ffmpeg
// (Debian package ffmpeg, /usr/bin/ffmpeg) with the same command strings the app builds, and
// reports return code, log lines and statistics through the app's callbacks.

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegKit {
    private static final List<Process> running = new ArrayList<>();
    private static final Pattern PROGRESS = Pattern.compile("frame=\\s*(\\d+).*?time=\\s*(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private FFmpegKit() {
    }

    public static FFmpegSession execute(String command) {
        return run(command, null, null);
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback complete,
                                             LogCallback log, StatisticsCallback statistics) {
        FFmpegSession session = new FFmpegSession();
        new Thread(() -> {
            run(command, log, statistics, session);
            if (complete != null) complete.apply(session);
        }).start();
        return session;
    }

    /** Stops every ffmpeg process started here; they end with return code 255. */
    public static void cancel() {
        synchronized (running) {
            for (Process process : running) process.destroy();
        }
    }

    private static FFmpegSession run(String command, LogCallback log, StatisticsCallback statistics) {
        FFmpegSession session = new FFmpegSession();
        run(command, log, statistics, session);
        return session;
    }

    static List<String> parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = null;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else current.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                if (current == null) current = new StringBuilder();
            } else if (Character.isWhitespace(c)) {
                if (current != null) args.add(current.toString());
                current = null;
            } else {
                if (current == null) current = new StringBuilder();
                current.append(c);
            }
        }
        if (current != null) args.add(current.toString());
        return args;
    }

    /**
     * Runs the system program as a child process, where FFmpegKit runs its bundled native library
     * in the app's own process. A program that cannot start gives 1, and exit codes above 128
     * become 255, as do negative ones; Java reports codes above 128 for a process killed by a
     * signal.
     */
    static int runProcess(String program, List<String> args, StringBuilder out, LogCallback log,
                          StatisticsCallback statistics) {
        List<String> command = new ArrayList<>();
        command.add(program);
        command.addAll(args);
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(out == null).start();
        } catch (Exception e) {
            return 1;
        }
        synchronized (running) {
            running.add(process);
        }
        try {
            if (out != null) {
                Thread drain = new Thread(() -> readLines(process.getErrorStream(), log, statistics));
                drain.start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                char[] buffer = new char[8192];
                for (int n; (n = reader.read(buffer)) > 0; ) out.append(buffer, 0, n);
                drain.join();
            } else {
                readLines(process.getInputStream(), log, statistics);
            }
            int code = process.waitFor();
            return code > 128 || code < 0 ? 255 : code;
        } catch (Exception e) {
            process.destroy();
            return 255;
        } finally {
            synchronized (running) {
                running.remove(process);
            }
        }
    }

    private static void run(String command, LogCallback log, StatisticsCallback statistics, FFmpegSession session) {
        List<String> args = new ArrayList<>();
        args.add("-nostdin");
        args.addAll(parseArguments(command));
        session.returnCode = new ReturnCode(runProcess("ffmpeg", args, null, log, statistics));
    }

    // ffmpeg ends progress lines with '\r', so lines are split on both '\r' and '\n'.
    private static void readLines(java.io.InputStream stream, LogCallback log, StatisticsCallback statistics) {
        try {
            StringBuilder line = new StringBuilder();
            for (int c; (c = stream.read()) != -1; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) continue;
                String text = line.toString();
                line.setLength(0);
                // Every line is logged at AV_LOG_STDERR, whatever ffmpeg's own level was, unlike
                // FFmpegKit, which passes on each message's level.
                if (log != null) log.apply(new Log(Log.AV_LOG_STDERR, text));
                Matcher m = PROGRESS.matcher(text);
                // Statistics are parsed from ffmpeg's progress text, and lines with a negative
                // time are skipped; for example, time=00:01:02.5 gives (0*3600 + 1*60 + 2.5)*1000
                // = 62500 ms.
                if (statistics != null && m.find() && m.group(2).isEmpty()) {
                    double ms = (Integer.parseInt(m.group(3)) * 3600 + Integer.parseInt(m.group(4)) * 60
                            + Double.parseDouble(m.group(5))) * 1000;
                    statistics.apply(new Statistics(Integer.parseInt(m.group(1)), ms));
                }
            }
        } catch (Exception ignored) {
        }
    }
}
