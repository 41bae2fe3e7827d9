/*
 * Schedules runnables on an Android Handler through weak wrapper tasks, while a doubly linked list
 * keeps each pending runnable strongly reachable from this object. wrap inserts a new node right
 * after the head and hands the handler that node's task. When the handler runs the task, the task
 * unlinks its node and then runs the runnable. removeCallbacks unlinks the matching node and
 * cancels its task. Every node uses the queue's single lock.
 */
package app.queue;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Posts runnables through a handler while keeping them strongly referenced in a
 * linked list, so the handler itself only holds weak references.
 */
public class RunnableQueue {
    // Head node of the list; it carries no runnable of its own.
    @VisibleForTesting
    public final Node queue;
    public final WeakCallbackHandler handler;
    /**
     * Must be reentrant: unlinkRunnable holds it while calling unlink, which locks it again.
     */
    public Lock lock = new ReentrantLock();

    public RunnableQueue() {
        queue = new Node(lock, null);
        // Handler's no-argument constructor binds to the calling thread's Looper, so the queue
        // must be created on a thread that has one, such as the main thread.
        handler = new WeakCallbackHandler();
    }

    public static class WeakCallbackHandler extends Handler {
        public final WeakReference<Callback> callbackRef = null;

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (callbackRef == null) return;
            Callback callback = callbackRef.get();
            if (callback == null) return;
            callback.handleMessage(msg);
        }
    }

    public final boolean post(@NonNull Runnable runnable) {
        return handler.post(wrap(runnable));
    }

    public final boolean postDelayed(Runnable runnable, long delay) {
        return handler.postDelayed(wrap(runnable), delay);
    }

    public final void removeCallbacks(Runnable runnable) {
        // Removes only the first node holding this same runnable object. New nodes go right after
        // the head, so that node belongs to the most recent post, and a runnable posted twice
        // needs two calls to cancel both.
        WeakTask weakTask = queue.unlinkRunnable(runnable);
        if (weakTask != null) {
            handler.removeCallbacks(weakTask);
        }
    }

    public final WeakTask wrap(@NonNull Runnable runnable) {
        if (runnable == null) throw new NullPointerException("Runnable can't be null");
        Node node = new Node(lock, runnable);
        // The node stays in the list, and so keeps its runnable alive, until its task runs or
        // removeCallbacks unlinks it.
        queue.insertAfter(node);
        return node.task;
    }


    public static class Node {
        @NonNull public final Runnable runnable;
        @Nullable public Node prev;
        @Nullable public Node next;
        @NonNull public Lock lock;
        @NonNull public final WeakTask task;

        public Node(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The task holds only weak references, so the handler's copy of it never keeps the
            // node or the runnable alive by itself; the list does that.
            this.task = new WeakTask(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        public void insertAfter(@NonNull Node newNode) {
            lock.lock();
            try {
                // Both sides are relinked so the list stays doubly linked: head A with next B
                // becomes A, new, B.
                if (next != null) {
                    next.prev = newNode;
                }
                newNode.next = next;
                next = newNode;
                newNode.prev = this;

            } finally {
                lock.unlock();
            }
        }

        public WeakTask unlink() {
            lock.lock();
            try {
                // On a node that is already detached both links are null, so nothing changes and
                // the same task is still returned.
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return task;
        }

        @Nullable
        public WeakTask unlinkRunnable(Runnable runnable) {
            lock.lock();
            try {
                Node node = next;
                while (node != null) {
                    // Compares by identity, not equals.
                    if (node.runnable == runnable) {
                        return node.unlink();
                    } else {
                        node = node.next;
                    }
                }
            } finally {
                lock.unlock();
            }
            return null;
        }
    }

    public static class WeakTask implements Runnable {
        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<Node> nodeRef;

        public WeakTask(WeakReference<Runnable> runnableRef, WeakReference<Node> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // Both references are read before unlinking, so the local variable keeps the runnable
            // alive while it runs.
            Runnable runnable = runnableRef.get();
            Node node = nodeRef.get();
            // Unlinking before running means a later removeCallbacks for this runnable finds no
            // node and cancels nothing.
            if (node != null) {
                node.unlink();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
