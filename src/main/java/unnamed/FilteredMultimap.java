package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@GwtCompatible
public interface FilteredMultimap<K, V> extends GroupedMap<K, V> {
  GroupedMap<K, V> unfiltered();

  Condition<? super Map.Entry<K, V>> entryPredicate();
}
