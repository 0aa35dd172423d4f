// Stand-in for Tingyun APM (not served): the per-Activity trace field type (`_nbs_trace`).
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
