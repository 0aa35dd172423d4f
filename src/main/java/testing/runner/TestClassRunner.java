/*
 * A JUnit Runner for a class whose children of type T come from a subclass, computed on first use
 * and then narrowed by filter and reordered by sort under one lock. run evaluates a Statement
 * chain: the children statement, wrapped by @BeforeClass and @AfterClass methods and class rules
 * unless every child is ignored. Children are dispatched through a replaceable scheduler whose
 * default runs each inline. Assumption failures and other throwables go to the notifier, while
 * StoppedByUserException is rethrown. The constructor builds the TestClass, then gathers every
 * validation error and throws InitializationError if there are any.
 */
package testing.runner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.validation.CompositeTestValidator;
import app.validation.PublicClassValidator;
import app.validation.TestClassValidator;

import org.junit.runner.manipulation.Filter;
import org.junit.runner.manipulation.Filterable;
import org.junit.runner.manipulation.Sortable;
import org.junit.runner.manipulation.Sorter;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;
import org.junit.runners.model.RunnerScheduler;
import org.junit.runners.model.Statement;

import org.junit.runner.notification.RunNotifier;
import org.junit.internal.runners.model.EachTestNotifier;

import org.junit.rules.RunRules;
import org.junit.rules.TestRule;

import statement.RunAftersStatement;
import statement.RunBeforesStatement;

import org.junit.internal.AssumptionViolatedException;
import org.junit.internal.runners.rules.RuleMemberValidator;
import org.junit.runner.Description;
import org.junit.runner.Runner;
import org.junit.runner.manipulation.NoTestsRemainException;
import org.junit.runner.notification.StoppedByUserException;
import org.junit.runners.model.InitializationError;

/**
 * Test Class Runner
 */
public abstract class TestClassRunner<T> extends Runner implements Filterable,
        Sortable {


    /**
     * Built once in the constructor by createTestClass; every annotation lookup for befores,
     * afters, rules and validation reads it.
     */
    public final TestClass testClass;

    @Override
    public void filter(Filter filter) throws NoTestsRemainException {
        // Works on a copy of the cached children: a child is dropped when the filter rejects its
        // description, or when applying the filter to the child itself reports that no tests
        // remain. For example, with A, B and C, where B is rejected and A's apply throws, only C
        // survives. When nothing remains, the empty collection is still stored before the
        // exception is thrown.
        synchronized (childrenLock) {
            List<T> children = new ArrayList<T>(getCachedChildren());

            for (Iterator<T> iter = children.iterator(); iter.hasNext(); ) {
                T each = iter.next();
                if (shouldRunChild(filter, each)) {
                    try {
                        filter.apply(each);
                    } catch (NoTestsRemainException e) {
                        iter.remove();
                    }
                } else {
                    iter.remove();
                }
            }

            filteredChildren = Collections.unmodifiableCollection(children);

            if (filteredChildren.isEmpty()) {
                throw new NoTestsRemainException();
            }
        }

    }

    /**
     * Compares children through their descriptions, so describeChild must yield something the
     * sorter can order.
     */
    public final Comparator<? super T> createChildComparator(final Sorter sorter) {
        return new Comparator<T>() {
            public int compare(T o1, T o2) {
                return sorter.compare(describeChild(o1), describeChild(o2));
            }
        };
    }

    public final Collection<T> getCachedChildren() {
        // Double-checked lazy initialisation: the volatile read skips the lock once children
        // exist, and the second check stops two threads from both calling computeChildren. filter
        // and sort later replace the collection rather than mutating it.
        if (filteredChildren == null) {
            synchronized (childrenLock) {
                if (filteredChildren == null) { // l'initialisation peut avoir été effectuée avant.
                    filteredChildren = Collections.unmodifiableCollection(computeChildren());
                }
            }
        }
        return filteredChildren;
    }

    public abstract List<T> computeChildren();

    public final boolean shouldRunChild(Filter filter, T each) {
        return filter.shouldRun(describeChild(each));
    }

    @Override
    public void sort(Sorter sorter) {
        // The sorter is applied to each child first so nested children reorder too;
        // Collections.sort is stable, so children the sorter ranks equal keep their order.
        synchronized (childrenLock) {
            // On applique d'abord le sorter aux enfants caches.
            for (T each : getCachedChildren()) {
                sorter.apply(each);
            }

            List<T> sortedChildren = new ArrayList<T>(getCachedChildren());
            Collections.sort(sortedChildren, createChildComparator(sorter));
            filteredChildren = Collections.unmodifiableCollection(sortedChildren);
        }

    }

    /**
     * Statement that runs every child through the scheduler.
     */
    public Statement createChildrenStatement(final RunNotifier notifier) {
        // Nothing runs until evaluate, so children execute inside whatever before, after and rule
        // wrappers surround this statement.
        return new Statement() {
            @Override
            public void evaluate() {
                runChildren(notifier);
            }
        };
    }

    public Statement classBlock(final RunNotifier notifier) {
        Statement statement = createChildrenStatement(notifier);
        // class-level befores, afters and rules are skipped when every child is ignored
        return isAllChildIgnored()?statement:withClassRules(withAfterClasses(withBeforeClasses(statement)));
    }

    public final boolean isAllChildIgnored(){
        // Also returns true for an empty child list, since the loop never runs; with the default
        // isChildIgnored this is the only way to get true.
        for (T child : getCachedChildren()){
            if(!isChildIgnored(child)){
                return false;
            }
        }
        return true;
    }

    public boolean isChildIgnored(T child) {
        // Default: no child is ignored; subclasses override to let classBlock skip class-level
        // setup.
        return  false;
    }

    public final void runChildren(final RunNotifier notifier){
        // The volatile scheduler is read once, so a concurrent setScheduler cannot split schedule
        // and finished across two schedulers; finished runs even if scheduling throws.
        RunnerScheduler currentScheduler=scheduler;
        try {
            for (final T each : getCachedChildren()) {
                currentScheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        runChild(each, notifier);
                    }
                });

            }
        }finally {
            currentScheduler.finished();
        }
    }

    /**
     * 运行指定T
     */
    public abstract void runChild(T child, RunNotifier notifier);


    /**
     * 贯穿在子测试用例前后的执行环境
     * Statement
     */
    public Statement withAfterClasses(Statement statement) {
        List<FrameworkMethod> afters = testClass
                .getAnnotatedMethods(AfterClass.class);
        // A null target suits @AfterClass methods, which collectInitializationErrors requires to
        // be static; with none, the statement is returned unwrapped.
        return afters.isEmpty() ? statement :
                  new RunAftersStatement(statement, afters, null);
    }

    public Statement withBeforeClasses(Statement statement){
        List<FrameworkMethod> befores = testClass
                .getAnnotatedMethods(BeforeClass.class);
        // Same shape as withAfterClasses, with static @BeforeClass methods and a null target.
        return befores.isEmpty() ? statement :
                new RunBeforesStatement(statement, befores, null);
    }

    public final Statement withClassRules(Statement statement) {
        List<TestRule> classRules = getClassRules();
        // Rules receive the suite description, which getDescription rebuilds from the current
        // children.
        return classRules.isEmpty() ? statement :
                new RunRules(statement, classRules, getDescription());
    }


    public List<TestRule> getClassRules() {
        // Rules from @ClassRule methods come first, then those from fields; null is passed as the
        // target because class rules are static members.
        List<TestRule> results = testClass.getAnnotatedMethodValues(null, ClassRule.class, TestRule.class);

        results.addAll(testClass.getAnnotatedFieldValues(null, ClassRule.class, TestRule.class));

        return results;
    }

   public final void runLeaf(Statement statement, Description description,
                          RunNotifier notifier) {
        // Reporting helper for one test: started is always paired with finished, assumption
        // violations become failed assumptions, and any other throwable becomes a failure.
        EachTestNotifier eachNotifier = new EachTestNotifier(
                notifier, description);
        eachNotifier.fireTestStarted();
        try {
            statement.evaluate();
        } catch (AssumptionViolatedException e) {
            eachNotifier.addFailedAssumption(e);
        } catch (Throwable e) {
            eachNotifier.addFailure(e);
        } finally {
            eachNotifier.fireTestFinished();
        }
    }

    @Override
    public void run(RunNotifier notifier) {
        EachTestNotifier testNotifier = new EachTestNotifier(notifier, getDescription());
        try {
            classBlock(notifier).evaluate();
        } catch (AssumptionViolatedException e) {
            testNotifier.addFailedAssumption(e);
        } catch (StoppedByUserException e) {
            throw e;
        } catch (Throwable e) {
            testNotifier.addFailure(e);
        }
    }

    public void setScheduler(RunnerScheduler scheduler) {
        // Takes effect on the next runChildren call, which reads the field once.
        this.scheduler = scheduler;
    }


    /**
     * Runs each child synchronously on the calling thread in cached order, so finished has nothing
     * to wait for.
     */
    public volatile RunnerScheduler scheduler = new RunnerScheduler() {
        @Override
        public void schedule(Runnable childStatement) {
            childStatement.run();
        }

        @Override
        public void finished() {

        }

    };

    /**
     * Used by filtering, sorting and getDescription, so it links each child to what those
     * operations see.
     */
    public abstract Description describeChild(T child);

    @Override
    public Description getDescription() {
        // A new Description is built on every call, reflecting any filter or sort already applied.
        Description description = Description.createSuiteDescription(
                getTestClassName(), getTestClassAnnotations());
        for (T child : getCachedChildren()) {
            description.addChild(describeChild(child));
        }
        return description;
    }

    public TestClassRunner(Class<?> klass) throws InitializationError {
        testClass = createTestClass(klass);
        // Validation happens at construction, so a misconfigured class fails before any child
        // runs.
        validateRunner();
    }

    public final TestClass getTestClass() {
        return testClass;
    }

    public TestClass createTestClass(Class<?> klass) {
        return new TestClass(klass);
    }

    public String getTestClassName() {
        return getTestClass().getName();
    }

    public Annotation[] getTestClassAnnotations(){
        return getTestClass().getAnnotations();
    }

    public void collectInitializationErrors(List<Throwable> errors) {
        // Before-class and after-class methods must be public, static, void and take no arguments;
        // class rules and the static validators are checked after them.
        validatePublicVoidNoArgMethods(BeforeClass.class, true, errors);
        validatePublicVoidNoArgMethods(AfterClass.class, true, errors);

        validateClassRules(errors);

        validateWithValidators(errors);
    }

    public void validatePublicVoidNoArgMethods(Class<? extends Annotation> annotation,
                                                  boolean isStatic, List<Throwable> errors) {
        List<FrameworkMethod> methods = getTestClass().getAnnotatedMethods(annotation);

        for (FrameworkMethod eachTestMethod : methods) {
            eachTestMethod.validatePublicVoidNoArg(isStatic, errors);
        }
    }

    public final void validateClassRules(List<Throwable> errors) {
        RuleMemberValidator.CLASS_RULE_VALIDATOR.validate(
                getTestClass(), errors);
        RuleMemberValidator.CLASS_RULE_METHOD_VALIDATOR
                .validate(getTestClass(), errors);

    }

    public final void validateWithValidators(List<Throwable> errors) {
        // Custom validators are skipped when TestClass has no Java class; otherwise every
        // validator's exceptions are appended.
        if (getTestClass().getJavaClass() == null) {
            return;
        }
        for (TestClassValidator validator : validators) {
            List<Exception> validationErrors = validator.validateTestClass(getTestClass());
            errors.addAll(validationErrors);
        }

    }

    public final void validateRunner() throws InitializationError {
        // Errors are gathered in full before throwing, so a single InitializationError lists all
        // problems.
        List<Throwable> errors = new ArrayList<Throwable>();

        collectInitializationErrors(errors);

        if (!errors.isEmpty()) {
            throw new InitializationError(errors);
        }
    }

    /**
     * Guards every write of filteredChildren in filter, sort and lazy initialisation.
     */
    public final Object childrenLock = new Object();

    /**
     * Null until the first getCachedChildren call; it is always replaced whole, never modified in
     * place.
     */
    public volatile Collection<T> filteredChildren = null;

    /**
     * One fixed-size list shared by every runner instance.
     */
    public static final List<TestClassValidator> validators=Arrays.asList((TestClassValidator)new CompositeTestValidator(),(TestClassValidator)new PublicClassValidator());

}
