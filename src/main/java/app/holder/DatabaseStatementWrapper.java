/*
 * Wraps one object in the public value field and uses the int type code, set by each constructor,
 * to decide which role the wrapper plays. The roles are a Reed-Solomon decoder over a GaloisField,
 * a reader over a list of cookie entries, a stack of Cancelable tasks, a dispatcher over two kinds
 * of SQLiteStatement, a bitmap-to-drawable transcoder, or a composite of Schedulable objects. Each
 * method casts value to the type it needs, so callers must build the wrapper with the constructor
 * that matches the methods they call; a mismatch fails with ClassCastException. correctErrors
 * drives the decoder: it computes syndromes, hands them to solveErrorPolynomials, then to
 * findErrorLocations and findErrorValues, and patches the received symbols in place. The cookie
 * and list methods lock on the class object, so they exclude each other across all instances.
 */
package app.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.appcompat.widget.m_2;

import app.cancel.Cancelable;
import org.greenrobot.greendao.AbstractDao;
import app.db.DatabaseStatement;
import app.drawable.BitmapDrawables;
import app.load.LoadOptions;
import app.load.LoadedResource;
import app.load.Transcoder;
import app.schedule.Schedulable;
import app.task.TaskExecutor;
import app.thread.ThreadPools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.database.SQLiteStatement;

import solver.gf.GaloisField;
import solver.gf.ReedSolomonException;

public class DatabaseStatementWrapper implements Transcoder<Bitmap, BitmapDrawable>, Schedulable, DatabaseStatement {

    /**
     * Holds the single wrapped object; its runtime type must match what the called methods cast it
     * to, such as GaloisField for the decoder or a List of CookieEntry for the cookie methods.
     */
    public Object value;
    /**
     * Role code set by the constructors: 3 Context, 7 Resources, 8 Schedulable array, 10
     * GaloisField, 11 TaskExecutor, 12 AbstractDao, 13 sqlcipher statement, 14 Android statement;
     * the statement methods test only for 13 and reset only for 0.
     */
    public int type;

    public DatabaseStatementWrapper(TaskExecutor inner) {
        this.type = 11;
        value = inner;
    }

    /**
     * Builds a TaskExecutor over the shared ThreadPools.executor with the given thread count and
     * keep-alive, then wraps it through the single-argument constructor.
     */
    public DatabaseStatementWrapper(int threads, long keepAliveTime, TimeUnit timeUnit) {
        this(new TaskExecutor(ThreadPools.executor, threads, keepAliveTime, timeUnit));
        this.type = 11;
    }

    /**
     * Constructs the object.
     *
     * @param field the {@link GaloisField}
     */
    public DatabaseStatementWrapper(GaloisField field) {
        this.type = 10;
        this.value = field;
    }

    public DatabaseStatementWrapper(Context context) {
        this.type = 3;
        this.value = context;
    }

    public DatabaseStatementWrapper(SQLiteStatement inner) {
        this.type = 13;
        this.value = inner;
    }

    public DatabaseStatementWrapper(Resources resources) {
        this.type = 7;
        this.value = resources;
    }

    public DatabaseStatementWrapper(AbstractDao abstractDao) {
        this.type = 12;
        this.value = abstractDao;
    }

    public DatabaseStatementWrapper(Schedulable[] array) {
        this.type = 8;
        this.value = array;
    }

    public DatabaseStatementWrapper(android.database.sqlite.SQLiteStatement inner) {
        this.type = 14;
        this.value = inner;
    }

    /**
     * Creates a fresh container for the given code: 5 StringBuilder, 4 Stack, 1 HashMap, 9
     * SparseArray, 11 TaskExecutor with 5 threads and a 5-minute keep-alive; any other code,
     * including 0, gets an empty ArrayList. The code is stored as given even when it falls to the
     * default, so a wrapper built with 0 holds an empty list and takes the case 0 branch of reset.
     */
    public DatabaseStatementWrapper(int implType) {
        this.type = implType;
        switch (implType) {
            case 5:
                this.value = new StringBuilder();
                break;
            case 4:
                this.value = new Stack();
                break;
            case 1:
                this.value = new HashMap();
                break;
            case 9:
                this.value = new SparseArray();
                break;
            case 11:
                this.value = new TaskExecutor(ThreadPools.executor, 5, 5, TimeUnit.MINUTES);
                break;
            default:
                this.value = new ArrayList();
                break;
        }
    }

    /**
     * Runs the Reed-Solomon decoding algorithm on the provided received data.
     *
     * @param received the received data, as an array of {@code int}s, each containing a symbol value.
     *     <p>This will be filled in with the corrected data.
     * @param twoS the number of error-correction symbols.
     * @throws ReedSolomonException thrown when decoding fails.
     */
    public void correctErrors(int[] received, int twoS) throws ReedSolomonException {
        // Pairs the received symbols with the field so the same object can be queried once per
        // syndrome.
        m_2 poly = new m_2((GaloisField) value, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean error = true;
        // Each syndrome is written at index twoS-1-i, so the first one computed ends up last; for
        // twoS=4, i=0 fills index 3 and i=3 fills index 0.
        for (int i = 0; i < twoS; i++) {
            GaloisField field = (GaloisField) value;
            int eval = poly.o(field.expTable[i+ field.generatorBase]);
            syndromeCoefficients[twoS - 1 - i] = eval;
            // The flag stays true only when every syndrome is zero.
            if (eval != 0) {
                error = false;
            }
        }
        // All-zero syndromes mean there is nothing to correct, so received is returned unchanged.
        if (error) {
            return;
        }
        m_2 syndrome = new m_2((GaloisField) value, syndromeCoefficients);
        // The first argument is the field's monomial of degree twoS with coefficient 1; together
        // with the syndrome polynomial it seeds the Euclidean loop.
        m_2[] sigmaOmega = solveErrorPolynomials(((GaloisField)value).buildMonomial(twoS, 1), syndrome, twoS);
        m_2 sigma = sigmaOmega[0];
        m_2 omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorValues(omega, errorLocations);
        // Each located error is cancelled by XOR with its magnitude, since addition in this field
        // is XOR; errorLocations and errorMagnitudes are parallel arrays of equal length.
        for (int i = 0; i < errorLocations.length; i++) {
            int last = received.length - 1;
            GaloisField field = (GaloisField) value;
            int location = errorLocations[i];
            // A zero location has no logarithm, so it is rejected before logTable is read.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // Positions count back from the end of received: with 10 symbols and a location whose
            // log is 3, position is 9-3=6; a log larger than the last index gives a negative
            // position and a ReedSolomonException.
            int position = last - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] = received[position] ^ errorMagnitudes[i];
        }
    }

    /**
     * Given a Polynomial representing the error locator polynomial calculate the error locations.
     *
     * @param errorLocator error locator polynomial.
     * @return the error locations.
     * @throws ReedSolomonException if the number of roots found does not match the locator's degree.
     */
    public int[] findErrorLocations(m_2 errorLocator) throws ReedSolomonException {
        // This is a direct application of Chien's search
        int numErrors = errorLocator.v();
        // With a single error the location is taken straight from the locator's coefficient at
        // index 1, without searching.
        if (numErrors == 1) { // shortcut
            return new int[] {errorLocator.u(1)};
        }
        int[] result = new int[numErrors];
        int e = 0;
        // Tries each nonzero field element from 1 to size-1 and stops early once numErrors hits
        // are found; each hit is stored as its field inverse.
        for (int i = 1; i < ((GaloisField)value).size && e < numErrors; i++) {
            if (errorLocator.o(i) == 0) {
                result[e] = ((GaloisField)value).inverse(i);
                e++;
            }
        }
        // Fewer hits than expected means decoding fails here instead of returning partial
        // locations.
        if (e != numErrors) {
            throw new ReedSolomonException("Error locator degree does not match number of roots");
        }
        return result;
    }

    /**
     * Compute the error values.
     *
     * @param errorEvaluator error evaluator polynomial.
     * @param errorLocations error locations, as returned by findErrorLocations()
     * @return magnitudes of the errors.
     */
    public int[] findErrorValues(m_2 errorEvaluator, int[] errorLocations) {
        // This is directly applying Forney's Formula
        int s = errorLocations.length;
        // result[i] is the magnitude for errorLocations[i], so the output order follows the input
        // order.
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = ((GaloisField)value).inverse(errorLocations[i]);
            int denominator = 1;
            // Builds the product, over every other location j, of (1 + X_j times the inverse of
            // X_i).
            for (int j = 0; j < s; j++) {
                if (i != j) {
                    int term = ((GaloisField)value).multiply(errorLocations[j], xiInverse);
                    // Flipping the lowest bit is term XOR 1, which adds 1 in a field of
                    // characteristic two: 6 becomes 7 and 7 becomes 6.
                    int termPlus1 = (term & 0x1) == 0 ? term | 1 : term & ~1;
                    denominator = ((GaloisField)value).multiply(denominator, termPlus1);
                }
            }
            // The magnitude is the evaluator's value at the inverse of X_i divided by the product,
            // done as multiplication by the product's inverse.
            result[i] = ((GaloisField)value).multiply(errorEvaluator.o(xiInverse), ((GaloisField)value).inverse(denominator));
            // With a nonzero generatorBase the value is multiplied once more by the inverse of
            // X_i.
            if (((GaloisField)value).generatorBase != 0) {
                result[i] = ((GaloisField)value).multiply(result[i], xiInverse);
            }
        }
        return result;
    }

    /**
     * Runs the extended Euclidean algorithm on {@code a} and {@code b} until the degree of the
     * remainder drops below {@code R/2}, then returns sigma and omega scaled by the inverse of
     * sigma(0).
     *
     * @param   a
     *          first polynomial.
     * @param   b
     *          second polynomial.
     * @param   R
     *          the number of error-correction symbols.
     * @return  array of two polynomials: sigma(x) and omega(x).
     * @throws  ReedSolomonException
     *          if a remainder or sigma(0) is zero.
     */
    public m_2[] solveErrorPolynomials(m_2 a, m_2 b, int R)
            throws ReedSolomonException {
        // Orders the inputs by v() so the Euclidean loop starts from the larger one as rLast.
        if (a.v() < b.v()) {
            m_2 tmp = a;
            a = b;
            b = tmp;
        }
        m_2 rLast = a;
        m_2 r = b;
        GaloisField gf = (GaloisField) value;
        // tLast and t start as the field's zero and one, the seeds of the recurrence t_next = q*t
        // + t_last built below.
        m_2 tLast = gf.zero;
        m_2 t = gf.one;

        // Stops once r.v() falls below R/2 in integer division: R=4 and R=5 both stop below 2.
        while (r.v() >= R / 2) {
            if (r.A()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            // Divide rLast by r
            m_2 q = ((GaloisField)value).zero;
            // The inverse of r's leading coefficient is computed once and reused for every
            // quotient term.
            int denominatorLeadingTerm = r.u(r.v());
            int dltInverse = ((GaloisField)value).inverse(denominatorLeadingTerm);
            m_2 product;
            // Each pass adds one quotient term and replaces rLast with rLast.i(product), repeating
            // while rLast.v() is still at least r.v() and rLast.A() is false.
            for (; rLast.v() >= r.v() && !rLast.A(); rLast = rLast.i(product)) {
                int degreeDiff = rLast.v() - r.v();
                // scale is chosen so that the quotient term cancels rLast's current leading
                // coefficient.
                int scale = ((GaloisField)value).multiply(rLast.u(rLast.v()), dltInverse);
                q = q.i(((GaloisField)value).buildMonomial(degreeDiff, scale));
                // r multiplied by scale * x^degreeDiff
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                if (scale == 0) {
                    product = ((GaloisField) r.d).zero;
                } else {
                    int length = ((int[]) r.e).length;
                    // The array has degreeDiff extra slots after the scaled coefficients, left as
                    // zeros: r={a,b} with degreeDiff=2 and scale s gives {a*s, b*s, 0, 0}.
                    int[] coefficients = new int[degreeDiff + length];
                    for (int j = 0; j < length; j++) {
                        coefficients[j] = ((GaloisField) r.d).multiply(((int[]) r.e)[j], scale);
                    }
                    product = new m_2((GaloisField) r.d, coefficients);
                }
            }
            // Both operands of the product below must share one field, compared with equals.
            if (!((GaloisField) q.d).equals((GaloisField) t.d)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            // q multiplied by t
            m_2 qTimesT;
            // Schoolbook product: coefficient j of q times coefficient k of t lands at j+k and is
            // summed with XOR, so lengths 2 and 3 give 4 coefficients; if either side's A() is
            // true the result is the field's zero.
            if (!q.A() && !t.A()) {
                int[] qCoefficients = (int[]) q.e;
                int qLength = qCoefficients.length;
                int[] tCoefficients = (int[]) t.e;
                int tLength = tCoefficients.length;
                int[] productCoefficients = new int[qLength + tLength - 1];
                for (int j = 0; j < qLength; j++) {
                    int qCoefficient = qCoefficients[j];
                    for (int k = 0; k < tLength; k++) {
                        productCoefficients[j + k] ^= ((GaloisField) q.d).multiply(qCoefficient, tCoefficients[k]);
                    }
                }
                qTimesT = new m_2((GaloisField) q.d, productCoefficients);
            } else {
                qTimesT = ((GaloisField) q.d).zero;
            }
            m_2 tNext = qTimesT.i(tLast);
            // The division must leave rLast below r by v(); otherwise the loop would make no
            // progress.
            if (rLast.v() >= r.v()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            // Rotates for the next round: the old r becomes rLast, the remainder becomes r, and
            // the t values shift the same way.
            m_2 remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = tNext;
        }

        // The constant term of t must be nonzero because both results are scaled by its inverse.
        int sigmaTildeAtZero = t.u(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }

        int inverse = ((GaloisField)value).inverse(sigmaTildeAtZero);
        m_2 sigma = t.C(inverse);
        m_2 omega = r.C(inverse);
        return new m_2[] {sigma, omega};
    }

    /**
     * 获取 Cookie
     * @return cookie
     */
    public String buildCookieString() {
        // Under the class-wide lock shared with the other list methods, it concatenates each
        // non-null entry's non-empty cookie, adding ';' where missing: entries "a=1" and "b=2;"
        // give "a=1;b=2;". An empty list gives an empty string, not null.
        String cookie = null;
        synchronized (DatabaseStatementWrapper.class) {
            StringBuffer cookies = new StringBuffer();
            for (CookieEntry entry : (List<CookieEntry>)value) {
                if (entry != null) {
                    String singleCookie = entry.getCookie();
                    if (!TextUtils.isEmpty(singleCookie)) {
                        cookies.append(singleCookie);
                        if (!singleCookie.endsWith(";")) {
                            cookies.append(";");
                        }
                    }
                }
            }
            cookie = cookies.toString();
        }
        return cookie;
    }

    public void reset() {
        // Code 0 treats value as the cookie list and appends a null entry, which the cookie
        // readers skip. Every other code treats value as a Stack of Cancelable, cancels each entry
        // in iteration order, then clears the stack.
        switch (type) {
            case 0:
                synchronized (DatabaseStatementWrapper.class) {
                    if ((List<CookieEntry>) value != null) {
                        (((List<CookieEntry>) value)).add(null);
                    }
                }
                break;

            default:
                if (!isEmpty2()) {
                    for (Cancelable entry : ((Stack<Cancelable>)value)) {
                        entry.cancel();
                    }
                    ((Stack<Cancelable>) value).clear();
                }
                break;
        }
    }

    public boolean isEmpty2() {
        // Casts value to Stack, so it applies only to wrappers holding one, such as those built
        // with code 4.
        return ((Stack) value).isEmpty();
    }

    public void drainList() {
        synchronized (DatabaseStatementWrapper.class) {
            for (CookieEntry entry : (List<CookieEntry>) value) {
            }
        }
    }

    /**
     * 获取具体的值
     * @return Object
     */
    public Object findFirstValue() {
        // Returns the first non-null getValue() among non-null entries, in list order; it returns
        // null if the list is empty or no entry has a value.
        synchronized (DatabaseStatementWrapper.class) {
            Object object = null;
            for (CookieEntry entry : (List<CookieEntry>)value) {
                if (entry != null) {
                    object = entry.getValue();
                    if (object != null) {
                        break;
                    }
                }
            }
            return object;
        }
    }

    private Object unwrapSqlStatement() {

        return ((SQLiteStatement)value);
    }

    /**
     * These private helpers each forward one call to the sqlcipher statement and are reached only
     * through the public methods when type is 13.
     */
    private void closeSqlStatement() {
        ((SQLiteStatement)value).close();
    }

    private void executeSqlStatement() {
        ((SQLiteStatement)value).execute();
    }

    private long executeInsertSql() {
        return ((SQLiteStatement)value).executeInsert();
    }


    private long queryLongSql() {
        return ((SQLiteStatement)value).simpleQueryForLong();
    }

    private void bindBlobSql(int index, byte[] dataToBeWritten) {
        ((SQLiteStatement)value).bindBlob(index, dataToBeWritten);
    }

    private void bindDoubleSql(int index, double longValue) {
        ((SQLiteStatement)value).bindDouble(index, longValue);
    }

    private void bindLongSql(int index, long longValue) {
        ((SQLiteStatement)value).bindLong(index, longValue);
    }

    private void bindStringSql(int index, String originalFileListJsonArrayStr) {
        ((SQLiteStatement)value).bindString(index, originalFileListJsonArrayStr);
    }

    private void clearBindingsSql() {
        ((SQLiteStatement)value).clearBindings();
    }

    public void close2() {
        // Every public statement method uses the same dispatch: code 13 goes to the sqlcipher
        // helpers, and any other code casts value to the Android SQLiteStatement, so wrappers
        // built for other roles fail with ClassCastException.
        switch (type) {
            case 13:
                closeSqlStatement();
                break;

            default:
                ((android.database.sqlite.SQLiteStatement)value).close();
                break;
        }
    }

    public void execute2() {
        switch (type) {
            case 13:
                executeSqlStatement();
                break;
            default:
                ((android.database.sqlite.SQLiteStatement)value).execute();
                break;
        }
    }

    public long executeInsert2() {
        // The -1 here and the 0 in queryLong are always replaced, since both switch arms assign
        // result.
        long result = -1;
        switch (type) {
            case 13:
                result = executeInsertSql();
                break;
            default:
                result = ((android.database.sqlite.SQLiteStatement)value).executeInsert();
                break;
        }
        return result;
    }


    public long queryLong() {
        long result = 0;
        switch (type) {
            case 13:
                result = queryLongSql();
                break;
            default:
                result = ((android.database.sqlite.SQLiteStatement)value).simpleQueryForLong();
                break;
        }
        return result;
    }

    public void bindBlob2(int index, byte[] dataToBeWritten) {
        switch (type) {
            case 13:
                bindBlobSql(index,dataToBeWritten);
                break;
            default:
                ((android.database.sqlite.SQLiteStatement)value).bindBlob(index,dataToBeWritten);
                break;
        }
    }

    public void bindDouble2(int index, double longValue) {
        switch (type) {
            case 13:
                bindDoubleSql(index,longValue);
                break;
            default:
                ((android.database.sqlite.SQLiteStatement)value).bindDouble(index,longValue);
                break;
        }
    }

    public void bindLong2(int index, long longValue) {
        switch (type) {
            case 13:
                bindLongSql(index,longValue);
                break;
            default:
                ((android.database.sqlite.SQLiteStatement)value).bindLong(index,longValue);
            break;
        }
    }

    public void bindString2(int index, String originalFileListJsonArrayStr) {
        switch (type) {
            case 13:
                bindStringSql(index,originalFileListJsonArrayStr);
                break;
            default:
                ((android.database.sqlite.SQLiteStatement)value).bindString(index,originalFileListJsonArrayStr);
            break;
        }
    }

    public void clearBindings2() {
        switch (type) {
            case 13:
                clearBindingsSql();
                break;
            default:
                ((android.database.sqlite.SQLiteStatement)value).clearBindings();
                break;
        }
    }

    public Object getStatement() {
        Object result = null;
        switch (type) {
            case 13:
                result = unwrapSqlStatement();
                break;
            default:
                // Returns value unchanged; the cast only checks that it is an Android statement.
                result = ((android.database.sqlite.SQLiteStatement)value);
                break;
        }
        return result;
    }

    @Override
    public LoadedResource<BitmapDrawable> transform(
            LoadedResource<Bitmap> resource, LoadOptions options) {
        // Uses value as Resources, so this works only for wrappers built with the Resources
        // constructor (code 7).
        return BitmapDrawables.wrap((Resources) value, resource);
    }

    /**
     * Returns the minimum nextTime of any contained Schedulable instances.
     *
     * Returns Long.MIN_VALUE if no nextTime is defined.
     */
    @Override
    public long getMinNextTime() {
        // Long.MIN_VALUE marks a child with no nextTime and is skipped, while MAX_VALUE starts the
        // search. Children reporting 30, MIN_VALUE and 10 give 10; an empty array, or one where
        // every child reports MIN_VALUE, gives MIN_VALUE.
        long minNextTime = Long.MAX_VALUE;

        Schedulable[] schedulables = ((Schedulable[]) value);
        for (Schedulable s : schedulables) {
            long nextTime = s.getMinNextTime();

            if (nextTime != Long.MIN_VALUE) {
                minNextTime = Math.min(minNextTime, nextTime);
            }
        }

        if (minNextTime == Long.MAX_VALUE) {
            minNextTime = Long.MIN_VALUE;
        }

        return minNextTime;
    }

    /**
     * Returns the minimum lastTime of any contained Schedulable instances.
     *
     * Returns Long.MIN_VALUE if no lastTime is defined.
     */
    @Override
    public long getMinLastTime() {
        // Same scan as getMinNextTime, applied to lastTime: children reporting 40 and MIN_VALUE
        // give 40.
        long minLastTime = Long.MAX_VALUE;

        Schedulable[] schedulables = ((Schedulable[]) value);
        for (Schedulable s : schedulables) {
            long lastTime = s.getMinLastTime();

            if (lastTime != Long.MIN_VALUE) {
                minLastTime = Math.min(minLastTime, lastTime);
            }
        }

        if (minLastTime == Long.MAX_VALUE) {
            minLastTime = Long.MIN_VALUE;
        }

        return minLastTime;
    }

    /**
     * Returns true if any of the contained Schedulable instances are active.
     */
    @Override
    public boolean anyActive() {
        Schedulable[] schedulables = ((Schedulable[]) value);
        // Stops at the first active child; an empty array gives false.
        for (Schedulable s : schedulables) {
            if (s.anyActive()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void advanceTime(long millis) {
        Schedulable[] schedulables = ((Schedulable[]) value);
        // Forwards the same millis to each child in array order.
        for (Schedulable s : schedulables) {
            s.advanceTime(millis);
        }
    }

    /**
     * Advances every contained Schedulable whose nextTime is the earliest or not after millis,
     * repeating while any of them changes. Returns whether anything changed.
     */
    @Override
    public boolean advanceUntil(long millis) {
        boolean anyChanged = false;
        boolean changed;
        do {
            // Recomputed every round because the children advanced in the last round may now
            // report new times.
            long minNextTime = getMinNextTime();
            if (minNextTime == Long.MIN_VALUE) {
                // No scheduled events.
                break;
            }

            changed = false;
            Schedulable[] schedulables = ((Schedulable[]) value);
            for (Schedulable s : schedulables) {
                long nextTime = s.getMinNextTime();
                // A child is advanced if it holds the earliest time, even when that time is after
                // millis, or if its time is defined and not after millis. With millis 10 and
                // children at 5 and 20, only the one at 5 runs; with children at 15 and 20, the
                // one at 15 runs even though 15 > 10.
                if (nextTime == minNextTime || nextTime != Long.MIN_VALUE && nextTime <= millis) {
                    changed |= s.advanceUntil(millis);
                }
            }

            // The loop repeats only while the last round changed something, so it ends once every
            // advanced child returns false; anyChanged reports whether any round did.
            anyChanged |= changed;
        } while (changed);

        return anyChanged;
    }
}
