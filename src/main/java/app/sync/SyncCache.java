/*
 * Holds a CacheStore and clears it while locked on this object.
 */
package app.sync;

import app.cache.CacheStore;

import kotlin.Unit;

public final class SyncCache {
   public final CacheStore cache = new CacheStore();

   public final void clear() {
      // Blocks synchronized on this instance can't run during the clear.
      synchronized(this) {
         this.cache.clear();
         Unit unit = Unit.INSTANCE;
      }
   }
}
