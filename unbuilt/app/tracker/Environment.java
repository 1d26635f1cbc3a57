/*
 * Multi-purpose holder of four untyped slots, whose meaning is set by the constructor used. The
 * int constructor builds container sets; kind 2 serves a dependency graph whose second slot maps
 * nodes to dependency lists. Other constructors hold four constraint trackers, two expressions
 * with two functions, or a throwable snapshot chained through its causes. The
 * parent-and-interpreter constructor makes a variable scope with a parent, interpreter, bindings
 * map and a map of names that define and assign leave unchanged. Each method casts slots for one
 * role and works only on a matching instance.
 */
package app.tracker;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import r.ArrayMap;
import r.LongSparseArray;
import r.SimpleMap;

import s.ObjectPool;
import s.Slot;

import t4.Interpreter;

import y4.ReturnValue;
import y4.Value;
import y4.ValueList;

import a2.TaskExecutor;

import a7.AwsBase;

import i2.Expression;
import i2.Function;

public class Environment {
    public static Environment sInstance;

    // General-purpose slots; what they hold depends on the constructor used.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public Environment(int kind) {
        // kind 2 builds the graph containers, kind 3 builds the array maps and sparse arrays, and
        // any other value builds three ObjectPools and a 32-entry Slot array.
        if (kind != 2) {
            if (kind != 3) {
                first = new ObjectPool<>(256, 0);
                second = new ObjectPool<>(256, 0);
                third = new ObjectPool<>(256, 0);
                fourth = new Slot[32];
                return;
            }
            first = new ArrayMap<>();
            second = new SparseArray<>();
            third = new LongSparseArray<>(10);
            fourth = new ArrayMap<>();
            return;
        }
        first = new ObjectPool<>(10, 1);
        second = new SimpleMap<>();
        third = new ArrayList<>();
        fourth = new HashSet<>();
    }

    public void addNode(Object node) {
        // Adds only missing nodes, so a node already in the map keeps its dependency list instead
        // of having it reset to null.
        if (((SimpleMap) second).indexOfKey(node) < 0) {
            ((SimpleMap) second).put(node, null);
        }
    }

    /** Depth-first walk that appends each node after its dependencies. */
    public void sortDependencies(Object node, ArrayList result, HashSet visiting) {
        // Nodes already emitted are skipped, so a shared dependency appears once.
        if (result.contains(node)) {
            return;
        }
        // A node still on the current path means a cycle. For example, with A depending on B and B
        // on A, the walk goes A, B, A and then throws.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList dependencies = (ArrayList) ((SimpleMap) second).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                sortDependencies(dependencies.get(i), result, visiting);
            }
        }
        // The node leaves the path set before being appended, so a later path that reaches it
        // stops at the result check rather than reporting a false cycle.
        visiting.remove(node);
        result.add(node);
    }

    public Environment(Context context, TaskExecutor taskExecutor) {
        Context applicationContext = context.getApplicationContext();
        first = new BatteryChargingTracker(applicationContext, taskExecutor);
        second = new BatteryNotLowTracker(applicationContext, taskExecutor);
        third = new NetworkStateTracker(applicationContext, taskExecutor);
        fourth = new StorageNotLowTracker(applicationContext, taskExecutor);
    }

    public Environment(final Expression expression, final Expression expression1, final Function perElementFunction, final Function aggregateFunction) {
        this.first = expression;
        this.second = expression1;
        this.third = perElementFunction;
        this.fourth = aggregateFunction;
    }

    public Environment(final Throwable throwable, final AwsBase awsBase) {
        this.first = throwable.getLocalizedMessage();
        this.second = throwable.getClass().getName();
        this.third = awsBase.trimStackTrace(throwable.getStackTrace());
        // The cause chain is copied recursively, so fourth holds an Environment for the cause and
        // is null at the last cause.
        Throwable cause = throwable.getCause();
        this.fourth = (cause != null) ? new Environment(cause, awsBase) : null;
    }

    public Environment(final Environment parent, final Interpreter interpreter) {
        this.third = new HashMap<>();
        this.fourth = new HashMap<>();
        this.first = parent;
        this.second = interpreter;
    }

    /**
     * Singleton
     */
    public static synchronized Environment getInstance(Context context, TaskExecutor taskExecutor) {
        // Synchronized, so concurrent first calls create one instance; later calls return it and
        // ignore their arguments.
        if (sInstance == null) {
            sInstance = new Environment(context, taskExecutor);
        }
        return sInstance;
    }

    public ArrayList acquireList() {
        ArrayList list = (ArrayList) ((ObjectPool) first).acquire();
        // An empty pool returns null, and then a fresh list is made.
        return list == null ? new ArrayList<>() : list;
    }

    public void releaseList(ArrayList list) {
        // Cleared before it goes back, so the next acquireList caller gets an empty list.
        list.clear();
        ((ObjectPool) first).release(list);
    }

    public Environment createChild() {
        return new Environment(this, (Interpreter) this.second);
    }

    public Value evaluate(final Value value) {
        return ((Interpreter) this.second).evaluate(this, value);
    }

    public Value evaluateAll(final ValueList list) {
        // An empty list yields UNDEFINED; the first ReturnValue stops evaluation and is handed
        // back so the caller can see it.
        Value result = Value.UNDEFINED;
        Iterator iterator = list.indexIterator();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            result = ((Interpreter) this.second).evaluate(this, list.get(index));
            if (result instanceof ReturnValue) {
                break;
            }
        }
        return result;
    }

    public Value lookup(final String str) {
        // A local binding shadows any parent one; otherwise the search walks up the parents and
        // throws, for example with "x is not defined", once none remain.
        if (((Map) this.third).containsKey(str)) {
            return (Value) ((Map) this.third).get(str);
        }
        Environment parentEnvironment = (Environment) this.first;
        if (parentEnvironment == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", str));
        }
        return parentEnvironment.lookup(str);
    }

    public void define(final String val, final Value value) {
        // Acts only on this scope. Names in fourth are ignored without error, and a null value
        // removes the local binding.
        if (((Map) this.fourth).containsKey(val)) {
            return;
        }
        if (value == null) {
            ((Map) this.third).remove(val);
        }
        else {
            ((Map) this.third).put(val, value);
        }
    }

    public void assign(final String val, final Value value) {
        // A name not bound here but found in an ancestor is assigned in the parent chain, so the
        // nearest scope that binds it changes. For example, if the parent has x and a child
        // assigns x = 5, the parent's x becomes 5; if no scope has x, the child gets a new local
        // x.
        if (!((Map) this.third).containsKey(val)) {
            Environment parentEnvironment = (Environment) this.first;
            if (parentEnvironment != null && parentEnvironment.contains(val)) {
                ((Environment) this.first).assign(val, value);
                return;
            }
        }
        if (((Map) this.fourth).containsKey(val)) {
            return;
        }
        if (value == null) {
            ((Map) this.third).remove(val);
        }
        else {
            ((Map) this.third).put(val, value);
        }
    }

    /**
     * Same walk as lookup, but it returns false at the root instead of throwing.
     */
    public boolean contains(final String str) {
        if (((Map) this.third).containsKey(str)) {
            return true;
        }
        Environment parentEnvironment = (Environment) this.first;
        if (parentEnvironment != null) {
            return parentEnvironment.contains(str);
        }
        return false;
    }
}
