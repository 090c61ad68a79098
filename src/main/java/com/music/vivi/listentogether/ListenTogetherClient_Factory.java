/*
 * Builds ListenTogetherClient instances for the provider graph: create wraps an x17, and every
 * get() call pulls a Context from that provider, casts it, and passes it to newInstance, which
 * calls the constructor.
 */
package com.music.vivi.listentogether;

import android.content.Context;

import unnamed.x17;

public final class ListenTogetherClient_Factory implements x17 {
  private final x17 contextProvider;

  private ListenTogetherClient_Factory(x17 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListenTogetherClient get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ListenTogetherClient_Factory create(x17 contextProvider) {
    return new ListenTogetherClient_Factory(contextProvider);
  }

  public static ListenTogetherClient newInstance(Context context) {
    return new ListenTogetherClient(context);
  }
}
