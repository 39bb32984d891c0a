// Stand-in for Realm's io.realm.RealmQuery (Realm's native core can't load on this JVM): filters and sorts the
// stored objects of one class by field name, reading the model's fields by reflection. Conditions are joined
// by AND; or() starts an alternative inside the current beginGroup()/endGroup() (or the whole query).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * Builds the query as predicates on a stack of groups and runs none of them until findAll, which
 * filters the store's objects of the class, sorts the matches and cuts them to the limit;
 * findFirst reads from that result. A field is read by reflection only when an object is tested,
 * so an unknown field name throws only then, and not at all when the store holds no objects of the
 * class, unlike Realm, which rejects it when the condition is added.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    /** Open groups; each is a list of alternatives, each alternative a list of conditions that must all hold. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Comparator<E> order;
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        return add(o -> same(read(o, field), value));
    }

    public RealmQuery<E> contains(String field, String value) {
        return add(o -> {
            Object v = read(o, field);
            return v != null && value != null && v.toString().contains(value);
        });
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return add(o -> number(o, field) != null && number(o, field) > value);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return add(o -> number(o, field) != null && number(o, field) < value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return add(o -> number(o, field) != null && number(o, field) >= value);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> group = groups.pop();
        return add(o -> matches(group, o));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    /** Each call adds a sort key after the earlier ones; nulls come first in ascending order. */
    public RealmQuery<E> sort(String field, Sort sort) {
        Comparator<E> byField = (a, b) -> {
            int c = compareValues(read(a, field), read(b, field));
            return sort == Sort.DESCENDING ? -c : c;
        };
        order = order == null ? byField : order.thenComparing(byField);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<List<Predicate<Object>>> top = groups.getLast();
        List<E> found = new ArrayList<>();
        for (RealmObject object : realm.objectsOf(clazz)) {
            if (matches(top, object)) found.add((E) object);
        }
        if (order != null) found.sort(order);
        if (limit >= 0 && found.size() > limit) found = new ArrayList<>(found.subList(0, (int) limit));
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object o) {
        for (List<Predicate<Object>> alternative : group) {
            boolean all = true;
            for (Predicate<Object> p : alternative) {
                if (!p.test(o)) { all = false; break; }
            }
            if (all) return true;
        }
        return false;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compareValues(a, b) == 0;
        return a == null ? b == null : a.equals(b);
    }

    /** A stored whole number, or null when the field holds none (a missing value meets no range condition). */
    private static Long number(Object o, String field) {
        Object v = read(o, field);
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    static Object read(Object object, String field) {
        for (Class<?> c = object.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + field + "' in " + object.getClass().getSimpleName());
    }
}
