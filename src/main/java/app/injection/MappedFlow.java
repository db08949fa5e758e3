/*
 * Flow that forwards the upstream's m flow to a downstream collector through a ChannelSource,
 * tagged 20 for kind 0 and 21 for any other kind. collect returns COROUTINE_SUSPENDED unchanged so
 * the caller suspends, and it returns Unit once the upstream finishes.
 */
package app.injection;

import collectors.ChannelSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import Xa.c0_2;

public final class MappedFlow implements Flow {
    public final c0_2 source;
    public final int kind;

    public MappedFlow(c0_2 upstream, int i) {
        this.kind = i;
        this.source = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A new ChannelSource is made for each collect, so separate collections never
                // share one.
                Object collect = this.source.m.collect(new ChannelSource(flowCollector, 20), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = this.source.m.collect(new ChannelSource(flowCollector, 21), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
