/*
 * Saved-state store that keeps values in a StateRegistry with three maps: plain values, read-only
 * flows and mutable flows. A separate valueProviders map lets saveValue push values into LiveData
 * providers. restoreValue prefers a non-null mutable-flow value and otherwise reads the plain map.
 * getMutableState creates flows on demand, seeded from the plain map or from false. saveValue
 * accepts only types listed in SupportedTypes before updating providers and the registry. getFlow
 * reads from a SavedStateHandle instead and needs the handle constructor.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SavedStateStore {
   /**
    * Maps keys to providers; saveValue sets the new value on a provider that is a MutableLiveData
    * and skips any other kind.
    */
   public final LinkedHashMap valueProviders = new LinkedHashMap<>();
   public final StateRegistry registry;

   public SavedStateStore() {
      this.registry = new StateRegistry(MapsKt.emptyMap());
   }

   /** A navigation entry's saved state (its SavedStateHandle), whose values the home content reads as flows. */
   public androidx.lifecycle.SavedStateHandle handle;

   public SavedStateStore(androidx.lifecycle.SavedStateHandle handle) {
      // Chains to the no-argument constructor, so the registry starts empty and getFlow reads only
      // from the handle.
      this();
      this.handle = handle;
   }

   /** The entry's value under key as a flow, false until set. */
   public final SavedValue getFlow(String key) {
      // Uses false as the initial value for a key the handle does not have yet.
      return new SavedValue(handle.getStateFlow(key, Boolean.FALSE));
   }

   public SavedStateStore(Map savedState) {
      this.registry = new StateRegistry(savedState);
   }

   public final Object restoreValue(String key) {
      StateRegistry registry = this.registry;
      LinkedHashMap regular = (LinkedHashMap)registry.regular;
      LinkedHashMap mutableFlows = (LinkedHashMap)registry.mutableFlows;

      try {
         // An entry that is not a MutableStateFlow throws ClassCastException here, and the catch
         // below handles it.
         MutableStateFlow entry = (MutableStateFlow)mutableFlows.get(key);
         if (entry != null) {
            Object value = entry.getValue();
            if (value != null) {
               return value;
            }
         }

         // Falls back to the plain map when no mutable flow holds a non-null value; a key present
         // nowhere gives null.
         return regular.get(key);
      } catch (ClassCastException e) {
         // On a bad entry, the key is dropped from all three maps so later reads start fresh, and
         // null is returned.
         regular.remove(key);
         ((LinkedHashMap)registry.flows).remove(key);
         mutableFlows.remove(key);
         return null;
      }
   }

   public final StateFlow getMutableState(String key) {
      Boolean initial = Boolean.FALSE;
      StateRegistry registry = this.registry;
      // Membership alone picks the mutable-flow map: a key stored there with a null entry still
      // gets its flow created in that map.
      boolean hasMutableFlow = ((LinkedHashMap)registry.mutableFlows).containsKey(key);
      LinkedHashMap regular = (LinkedHashMap)registry.regular;
      if (hasMutableFlow) {
         LinkedHashMap mutableFlows = (LinkedHashMap)registry.mutableFlows;
         Object entry = mutableFlows.get(key);
         if (entry == null) {
            // Fills in false only when the key is absent, so a key never saved starts its flow at
            // false, while an explicitly stored null is kept.
            if (!regular.containsKey(key)) {
               regular.put(key, initial);
            }

            entry = StateFlowKt.MutableStateFlow(regular.get(key));
            mutableFlows.put(key, entry);
         }

         // Returns a read-only view, so callers cannot set the value through it.
         return FlowKt.asStateFlow((MutableStateFlow)entry);
      }

      LinkedHashMap flows = (LinkedHashMap)registry.flows;
      Object entry = flows.get(key);
      if (entry == null) {
         if (!regular.containsKey(key)) {
            regular.put(key, initial);
         }

         entry = StateFlowKt.MutableStateFlow(regular.get(key));
         flows.put(key, entry);
      }

      return FlowKt.asStateFlow((MutableStateFlow)entry);
   }

   public final void saveValue(Object value, String key) {
      // A null value skips the type check and is always stored.
      if (value != null) {
         List classes = SupportedTypes.classes;
         if (classes != null && classes.isEmpty()) {
            throw new IllegalArgumentException("Can't put value with type " + value.getClass() + " into saved state");
         }

         Iterator iterator = classes.iterator();

         // Keeps looping until a supported class accepts the value; running out of classes throws
         // IllegalArgumentException.
         do {
            if (!iterator.hasNext()) {
               throw new IllegalArgumentException("Can't put value with type " + value.getClass() + " into saved state");
            }
         } while(!((Class)iterator.next()).isInstance(value));
      }

      Object provider = this.valueProviders.get(key);
      MutableLiveData observable;
      if (provider instanceof MutableLiveData) {
         observable = (MutableLiveData)provider;
      } else {
         observable = null;
      }

      // LiveData observers get the value before the registry stores it.
      if (observable != null) {
         observable.setValue(value);
      }

      this.registry.set(value, key);
   }
}
