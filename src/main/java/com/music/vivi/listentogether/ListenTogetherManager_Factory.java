/*
 * Supplies ListenTogetherManager instances: create stores two x17 providers, and every get() call
 * asks one for a ListenTogetherClient and the other for a Context, then hands both to newInstance,
 * which calls the constructor directly.
 */
package com.music.vivi.listentogether;

import android.content.Context;

import unnamed.x17;

public final class ListenTogetherManager_Factory implements x17 {
  private final x17 clientProvider;

  private final x17 contextProvider;

  private ListenTogetherManager_Factory(x17 clientProvider,
      x17 contextProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ListenTogetherManager get() {
    // The casts are unchecked, so a provider that yields the wrong type fails here with a
    // ClassCastException.
    return newInstance((ListenTogetherClient) clientProvider.get(), (Context) contextProvider.get());
  }

  public static ListenTogetherManager_Factory create(x17 clientProvider,
      x17 contextProvider) {
    return new ListenTogetherManager_Factory(clientProvider, contextProvider);
  }

  public static ListenTogetherManager newInstance(ListenTogetherClient client, Context context) {
    return new ListenTogetherManager(client, context);
  }
}
