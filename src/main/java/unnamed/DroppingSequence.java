/*
 * Lazily skips the first count elements of a wrapped sequence. The skip happens inside a custom
 * iterator the first time hasNext or next is called, not when the sequence or iterator is built.
 * atIndex folds a further skip into a single wrapper when the counts can be added without
 * overflow.
 */
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class DroppingSequence<T> implements Sequence<T>, IndexedSource<T> {
   public final Sequence<T> sequence;
   public final int count;

   public DroppingSequence(Sequence<? extends T> sequence, int count) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      this.sequence = (Sequence<T>) sequence;
      this.count = count;
      // A negative count is rejected here, after the fields are already assigned, so a failed
      // construction leaves no usable object.
      if (!(count >= 0)) {
         String message = "count must be non-negative, but was " + count + '.';
         throw new IllegalArgumentException(message.toString());
      }
   }

   /**
    * Static accessors read the fields on behalf of the local iterator class declared inside
    * iterator().
    */
   public static final int getCount(DroppingSequence source) {
      return source.count;
   }

   public static final Sequence getSequence(DroppingSequence source) {
      return source.sequence;
   }

   /**
    * Returns a sequence that skips index more elements on top of count. For example, count 5 and
    * index 3 give a single wrapper over the original sequence with count 8. If index + count
    * overflows to a negative int, for example count Integer.MAX_VALUE and index 1, this sequence
    * is wrapped again instead, so the two skips run one after the other.
    */
   @Override
   public Sequence<T> atIndex(int index) {
      int newIndex = index + count;
      return newIndex < 0 ? new DroppingSequence<>(this, index) : new DroppingSequence<>(sequence, newIndex);
   }

   @Override
   public Iterator<T> iterator() {
      // Each call builds an independent iterator over a new underlying iterator, so the drop is
      // repeated on every pass.
      final class DroppingIterator implements Iterator<T>, KMappedMarker {
         public final Iterator<T> iterator;
         public int remaining;

         public DroppingIterator(DroppingSequence<T> source) {
            this.iterator = DroppingSequence.getSequence(source).iterator();
            this.remaining = DroppingSequence.getCount(source);
         }

         /**
          * Consumes up to remaining elements once. If the source runs out first, remaining stays
          * above zero and hasNext simply reports false, without an error.
          */
         public final void skipDropped() {
            while(this.remaining > 0 && this.iterator.hasNext()) {
               this.iterator.next();
               --this.remaining;
            }

         }

         @Override
         public boolean hasNext() {
            // Both hasNext and next skip first, so whichever is called first performs the drop.
            this.skipDropped();
            return this.iterator.hasNext();
         }

         @Override
         public T next() {
            this.skipDropped();
            return this.iterator.next();
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }
      return new DroppingIterator(this);
   }
}
