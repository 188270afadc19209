/*
 * Extends Multimap with two accessors: the underlying multimap without filtering and the predicate
 * over its key-value entries.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;

import java.util.Map;

@GwtCompatible
public interface FilteredMultimap<K, V> extends Multimap<K, V> {
  Multimap<K, V> unfiltered();

  Predicate<? super Map.Entry<K, V>> entryPredicate();
}
