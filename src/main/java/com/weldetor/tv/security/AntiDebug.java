package com.weldetor.tv.security;

import android.os.Debug;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * Detects an attached debugger or a ptrace tracer.
 */
public final class AntiDebug {

    public static final AntiDebug INSTANCE = new AntiDebug();
    public static final int $stable = 0;

    private AntiDebug() {
    }

    /** True when a Java debugger is attached or a ptrace tracer is present in /proc/self/status. */
    public final boolean isDebugging() {
        // The debugger check runs first, so the status file is read only when no Java debugger is
        // connected.
        return Debug.isDebuggerConnected() || checkTracerPid();
    }

    /**
     * Reads /proc/self/status and reports whether TracerPid is non-zero. Any failure counts as
     * not being traced.
     */
    private final boolean checkTracerPid() {
        try {
            File file = new File("/proc/self/status");
            Charset charset = Charsets.UTF_8;
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset), 8192);
            boolean traced;
            try {
                Iterator iterator = ((Sequence) TextStreamsKt.lineSequence(reader)).iterator();
                String tracerLine = null;
                // Stops at the first matching line. If no line matches, tracerLine stays null and
                // the result is false.
                while (iterator.hasNext()) {
                    String line = (String) iterator.next();
                    if (StringsKt.startsWith(line, "TracerPid:", false)) {
                        tracerLine = line;
                        break;
                    }
                }
                Number pid;
                // If toIntOrNull yields null for the text after the label, the process counts as not
                // traced. Only a non-zero value counts as traced.
                traced = tracerLine != null
                        && (pid = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) StringsKt.substringAfter(tracerLine, "TracerPid:", tracerLine)).toString())) != null
                        && pid.intValue() != 0;
            } catch (Throwable e) {
                // The error is rethrown after being handed on with the reader, and the outer catch
                // turns it into false.
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            CloseableKt.closeFinally(reader, null);
            return traced;
        } catch (Throwable e) {
            return false;
        }
    }
}
