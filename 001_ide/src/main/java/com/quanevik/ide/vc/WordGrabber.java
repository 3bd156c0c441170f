package com.quanevik.ide.vc;

import com.quanevik.ide.Context;
import com.quanevik.ide.ReservedWords;
import com.quanevik.ide.Word;
import com.symantec.itools.vcafe.openapi.Range;
import com.symantec.itools.vcafe.openapi.SourceFile;
import com.symantec.itools.vcafe.openapi.VisualCafe;
import com.symantec.itools.vcafe.openapi.VisualProject;
import com.symantec.itools.vcafe.openapi.dtreflect.DTClass;
import com.symantec.itools.vcafe.openapi.dtreflect.DTConstructor;
import com.symantec.itools.vcafe.openapi.dtreflect.DTField;
import com.symantec.itools.vcafe.openapi.dtreflect.DTMethod;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Resolves the identifier at the caret of the frontmost source file into a Context (method,
 * constructor, class or variable type). It scans the raw source text and matches the result
 * against project class metadata.
 */
public class WordGrabber {

	VisualCafe vc;
	VisualProject proj = null;
	SourceFile source = null;
	DTClass clazz = null;
	int cursor = 0;
	Range range = null;
	Word relevantword = null;
	String parameterstring = null;
	
	boolean debug = false;

	//constructor
	public WordGrabber() {

		// All editor state is read once here, so later edits or caret moves are not seen by this
		// instance.
		vc = VisualCafe.getVisualCafe();
		source = vc.getFrontmostSourceFile();
		proj = source.getProjectFile().getProject();
		cursor = source.getInsertionPoint();
		clazz = source.getProjectFile().getClosestClass(cursor);
		range = source.getSelectionRange();
		relevantword = new Word(source.getTextString());

		// Must run after relevantword is created, since it only narrows that word's bounds around
		// the caret.
		parseSource();
		
	}

	public void DEBUG(Object s){ 
		DEBUG(s.toString());
	}
	
	public void DEBUG(String s) {
		if (debug) {
			System.out.println(s);
		}
	}

	//widen back to the enclosing opening curly brace, then to the preceding semicolon
	private Word expandScope(Word scopeword) {
		
		DEBUG(new StringBuffer("going to expand: ").append(scopeword).toString());
		Word scope = new Word(scopeword.getSource());
		// The new scope ends where the previous one began, so each call widens by one brace level.
		scope.setEnd(scopeword.getBegin());
		// Starts at 1, so the loop stops at the first '{' that is not closed between it and the
		// word. Begin is set only once, just after that brace.
		int numclosingbraces = 1;
		//search backward to see where scope begins 
		for (int j = scopeword.getBegin() - 1; j >= 0 && numclosingbraces != 0 ; j-- ) 	{
			if (scopeword.getSource().charAt(j) == '{') {
				numclosingbraces--;
			}

			if (scopeword.getSource().charAt(j) == '}') {
				numclosingbraces++;
			}

			if (numclosingbraces == 0) {
				scope.setBegin(j + 1);
			}

		}

		//stop expanding if there's a semicolon
		int homestretch = scope.getBegin() - 1;
		// Pulls begin back to just after the previous ';'. This way the text between that
		// statement and the brace, such as a method header's parameter list, is searched for
		// declarations too. With no ';' before it, begin stays just after the brace.
		for (; homestretch >= 0; homestretch--) {
			if (scope.getSource().charAt(homestretch) == ';') {
			  scope.setBegin(homestretch + 1);
			  break;
			}
		}

		// Begin is still unset only when no enclosing '{' was found; the ';' loop cannot run then.
		if (scope.getBegin() == -1) {
		  return null;
		}
		DEBUG(new StringBuffer("expanded to ").append(scope).toString());
		return scope;
	}

	//returns null if it is an undeclared class or package
	String fullyQualified(Word thisword) {

		//check to see if the word is a primitive type (as opposed to a class)
		//which cannot be fully qualified
		ReservedWords rw = new ReservedWords();
		if (rw.isReserved(thisword.getWord())) {
			return thisword.getWord();
		}

		// Literals resolve here too. A string literal gives java.lang.String, and other
		// non-identifiers give the wildcard JAMcouldbeanything.
		String primitive = getPrimitive(thisword);

		if (primitive != null) {
			return primitive;
		}

		DEBUG(new StringBuffer("looking for fully qualified name of ").append(thisword.getWord()).toString());

		VisualProject proj = source.getProjectFile().getProject();
		DTClass guessclass = DTClass.findClass(proj, thisword.getWord());

		if (guessclass != null) {
			return guessclass.getName();
		}

		
		//OTHERWISE 
		String[] allimports = source.getProjectFile().getImports();
		DTClass[] alllocallydeclaredclasses = source.getProjectFile().getDeclaredClasses();
		// One slot per import, one per locally declared class, plus one for the current package,
		// filled in that order.
		String[] possiblefullynames = new String[allimports.length + 1 + alllocallydeclaredclasses.length];
		int j = 0;

		//fill with explicit imports first
		for (; j < allimports.length; j++) {
			possiblefullynames[j] = allimports[j];
		}

		//fill with classes that are implicitly imported (declared locally)
		for (; j < possiblefullynames.length - 1; j++) {
			// Declared class names get a trailing '.' so that a nested name, such as the declared
			// class name plus "." plus the word, is tried.
			possiblefullynames[j] = alllocallydeclaredclasses[j - allimports.length].getName() + ".";
		}

		//last fill with the current package
		possiblefullynames[possiblefullynames.length - 1] =
			source.getProjectFile().getPackageName() + ".";

		//now go through the names & see if they are projectfile or runtime classes
		for (j = 0; j < possiblefullynames.length; j++) {
			// Entries ending in '.' are prefixes: the word is appended and looked up. Any other
			// entry is a full class name. It is accepted when its last segment equals the word,
			// e.g. java.util.Vector for Vector, without a lookup.
			if (possiblefullynames[j].endsWith(".")) {
				DTClass c = DTClass.findClass(proj, possiblefullynames[j] + thisword.getWord());
				if (c != null) {
					return c.getName();
				}
			} else {
				String front =
					possiblefullynames[j].substring(
						possiblefullynames[j].lastIndexOf(".") + 1,
						possiblefullynames[j].length());
				if (front.equals(thisword.getWord())) {
					return possiblefullynames[j];
				}
			}
		}
		//couldn't figure out
		return null;

	}

	//return DTConstructor if it's a constructor else return null
	DTConstructor getConstructor(Word instantiation) {
		if (!isConstructor(instantiation)) {
			return null;
		}
		// Strips "new " and cuts at "(" so only the class name is left for fullyQualified. This
		// changes the caller's Word.
		if (instantiation.getWord().startsWith("new ")) {
			instantiation.setBegin(instantiation.getBegin() + 4);
		}
		if (instantiation.getWord().indexOf("(") != -1) {
			instantiation.setEnd(instantiation.getSource().indexOf("(", instantiation.getBegin()));
		}

		Word paramword = getParameters(instantiation);
		if (paramword == null) {
			return null;
		}
		String[] params = getPossibleParameters(paramword);
		String classname = fullyQualified(instantiation);
		if (classname == null) {
			return null;
		}
		DTClass thisclass = DTClass.findClass(proj, classname);
		DTConstructor[] constructors = thisclass.getConstructors();


		//compare the parameter part of each constructor with every guess
		for (int j = 0; j < constructors.length; j++) {
			for (int k = 0; k < params.length; k++) {
				DEBUG(new StringBuffer("GUESS:").append(params[k]).append(" REAL:").append(constructors[j].toShortString()).toString());
				// Only the part of the short string from "(" on is compared, so guesses must use
				// the same text, e.g. "(int,java.lang.String)".
				if (constructors[j]
					.toShortString()
					.substring(constructors[j].toShortString().indexOf("("))
					.equals(params[k])) {
					return constructors[j];
				}
			}
		}

		return null;
	}

	/**
	 * The order matters. A word followed by "(" is tried as a call before the class lookup, so
	 * "Foo" in "new Foo(1)" yields the constructor rather than the class. A name that resolves as
	 * a class never reaches the variable lookup. Returns null for reserved words or when nothing
	 * matches.
	 */
	Context getContext() {
		Context context = null;

		//check to see if it's a reserved word
		ReservedWords rw = new ReservedWords();
		if (rw.isReserved(relevantword.getWord())) {
			DEBUG("reserved word");
			return null;
		} else {
			DEBUG("not a reserved word");
		}

		//check to see if it's a method followed by parens or a constructor
		context = getMethodContext(relevantword);
		if (context != null) {
			DEBUG("method or constructor");
			DEBUG(context);
			return context;
		} else {
			DEBUG("not a method or constructor");
		}

		//check to see if it's a class name
		String classname = fullyQualified(relevantword);
		if (classname != null) {
			DEBUG("class name");
			context = new Context();
			context.setFullyQualified(classname);
			DEBUG(context);
			return context;
		} else {
			DEBUG("not a class name");
		}

		//check to see if it's a variable
		DEBUG("testing to see if it's a variable");
		String vartype = getVariable(relevantword);
		if (vartype != null) {
			DEBUG("variable");
			context = new Context();
			context.setFullyQualified(vartype);
			DEBUG(context);
			return context;
		} else {
			DEBUG("not a variable");
		}

		DEBUG("couldn't figure it out");

		//couldn't figure it out
		return null;

	}

	private String getDeclaration(Word thisword) {

		DEBUG(new StringBuffer("getdeclaration(").append(thisword.getWord()).append(") called").toString());
		Word scopeword = new Word(thisword.getSource(), thisword.getBegin(), thisword.getEnd());
		// Caps the outward walk at 15 brace levels. expandScope returning null, when there is no
		// enclosing brace, ends it earlier.
		int counter = 0;

		//loop that executes once for every curly brace
		while ((scopeword = expandScope(scopeword)) != null && counter++ < 15) {

			DEBUG(new StringBuffer("i have expanded the original word ").append(counter).append(" times now").toString());
			DEBUG(new StringBuffer("the range is now: ").append(scopeword).toString());

			int first = scopeword.getBegin();

			//find the first matching word after the scope start
			first = scopeword.getSource().indexOf(thisword.getWord(), first);

			DEBUG(new StringBuffer("char at ").append(first).append(" is ").append(scopeword.getSource().charAt(first)).toString());

			//check every occurrence within scope
			while (first != -1) {

				// Scanning starts at the scope's begin, so earlier occurrences are tried first. An
				// occurrence that is a declaration but whose type does not resolve is skipped.
				Word possibility =
					new Word(
						scopeword.getSource(),
						first,
						first + thisword.getWord().length());
				if (possibility.isVariableDeclaration()) {
					DEBUG(new StringBuffer(possibility.getWord()).append(" is a variable declaration").toString());

					Word innerword = new Word(
	                             scopeword.getSource(),
	                             scopeword.getBegin(),
	                             scopeword.getEnd());

					//walk back from the variable name: skip the whitespace before it,
					//then take the preceding identifier as the type
					int i = first - 1;

					DEBUG(new StringBuffer("i is ").append(i).toString());
					// innerword's end still equal to the scope end marks "type not started yet".
					// Non-identifier characters before the type, such as '[' and ']', are passed
					// over, so "int[] a" yields "int".
					for (; i >= scopeword.getBegin(); i--) {

						//first identifier character found marks the end of the type
						if (Character.isJavaIdentifierPart(innerword.getSource().charAt(i))
							  && innerword.getEnd() == scopeword.getEnd()) {
						  innerword.setEnd(i + 1);
						}

						//a non-identifier character after the type has started ends it
						else if (
							!Character.isJavaIdentifierPart(innerword.getSource().charAt(i))
							&& innerword.getEnd() != scopeword.getEnd()) {
							break;
						}
					}

					//end point is set, begin starts after current i
					innerword.setBegin(i + 1);
					DEBUG(new StringBuffer("before the exception: ").append(innerword).toString());

					//check if it's a primitive type / export projectfile/ import
					DEBUG(new StringBuffer("innerword is ").append(innerword.getWord()).toString());
					String fullyqualified = fullyQualified(innerword);
					if (fullyqualified != null) {
						return fullyqualified;
					}
				}

				//re-define the end of the last word
				first =
					scopeword.getSource().indexOf(
						thisword.getWord(),
						first + thisword.getWord().length());

				//an occurrence after the word itself cannot be its declaration
				if (first > thisword.getEnd()) {
					first = -1;
				}

				DEBUG(new StringBuffer("new first is ").append(first).toString());

			}
		}

		return null;
	}

	//return DTMethod if it's a class method else return null
	DTMethod getMethod(Word methodword) {

		Word parameterword = getParameters(methodword);
		if (parameterword == null) {
			return null;
		}
		String[] params = getPossibleParameters(parameterword);
		DEBUG(new StringBuffer("found ").append(params.length).append(" possible parameters").toString());

		//check to see if it is a class method first
		if (isClassMethod(methodword)) {
			DEBUG("it's a class method");
			// Names without a reference, or with "this.", are matched against the current class. A
			// match needs the short string to equal the name plus a guessed list, e.g.
			// "add(int,int)".
			DTMethod[] possiblemethods = clazz.getAccessibleMethods(clazz, true);
			for (int j = 0; j < possiblemethods.length; j++) {
				for (int k = 0; k < params.length; k++) {
					DEBUG(new StringBuffer("comparing ").append(possiblemethods[j].toShortString()).append(" to ").append(methodword.getWord()).append(params[k]).toString());
					if (possiblemethods[j].toShortString().equals(
							new StringBuffer(methodword.getWord())
							.append(params[k])
							.toString())) {

								return possiblemethods[j];
							}
				}
			}
		} else {
			DEBUG("method belongs to a different class");
			// The identifier before the dot is resolved first as a class and then as a variable's
			// type. "super" stands for the superclass of the current class.
			Word callingword = getReference(methodword);
			String classname = fullyQualified(callingword);
			
			if (classname == null) { //might be a member variable
				classname = getVariable(callingword);
			}
			
			if (classname == null) {
				return null;
			}

			DEBUG(new StringBuffer("classname of callingword is ").append(classname).toString());

			DTClass classuponwhichthemethodiscalled = classname.equals("super")
				? clazz.getSuperclass() : DTClass.findClass(proj, classname);
			DTMethod[] possiblemethods = 
			  classuponwhichthemethodiscalled.getAccessibleMethods(clazz, false);
			for (int j = 0; j < possiblemethods.length; j++) {
				for (int k = 0; k < params.length; k++) {
					if (possiblemethods[j].toShortString().equals(
							new StringBuffer(methodword.getWord())
							.append(params[k])
							.toString())) {
								return possiblemethods[j];
							}
				}
			}
		}
		return null;
	}

	//check methodordecl to see if it's a constructor or a specific method, return context with name
	Context getMethodContext(Word methodordecl) {

		Word params = getParameters(methodordecl);
		if (params == null) {
			return null;
		}
		DEBUG("params was not null");
		if (isConstructor(methodordecl)) {
			DEBUG("is a constructor");
			DTConstructor c = getConstructor(methodordecl);
			if (c == null) {
				return null;
			}

			Context cxt = new Context();
			cxt.setPackageName(c.getDeclaringClass().getPackageName());
			cxt.setClassName(c.getDeclaringClass().getName());
			cxt.setMethodName(c.toShortString());
			return cxt;

		} else { //check to see if it is a method

			DTMethod m = getMethod(methodordecl);
			if (m == null) {
				return null;
			}

			Context cxt = new Context();
			cxt.setPackageName(m.getDeclaringClass().getPackageName());
			cxt.setClassName(m.getDeclaringClass().getName());
			cxt.setMethodName(m.toShortString());
			return cxt;

		}
	}

	//returns the text between the parens following the word, or null if no paren follows
	Word getParameters(Word methodword) {

		Word params = new Word(methodword.getSource());
		
		// Only whitespace may sit between the word and "("; any other character means this is not
		// a call, and null is returned.
		int j = methodword.getEnd();

		//find the first beginning paren
		for (; j < params.getSource().length(); j++) {
			if (Character.isWhitespace(params.getSource().charAt(j))  && params.getBegin() == -1) {
				continue;
			} else if (params.getSource().charAt(j) == '(') {
				params.setBegin(j+1);
				break;
			} else {
				return null;
			}
		}

		// Counts nesting so the end lands on the matching ')'. For "foo(a, b(c))" the result is
		// "a, b(c)", without the outer parens.
		int parencount = 1;
		for (j = params.getBegin(); j < params.getSource().length() && parencount != 0; j++) {
			if (params.getSource().charAt(j) == '(') {
				parencount++;
			}
			if (params.getSource().charAt(j) == ')') {
				parencount--;
			}
			if (parencount == 0) {
				params.setEnd(j);
			}
		}

			DEBUG(new StringBuffer("looking for parameters in the following string: ").append(params.getWord()).toString());

		return params;

	}

	//returns every guessed parameter list, each formatted as "(type,type,...)"
	String[] getPossibleParameters(Word paramword) {

			DEBUG(new StringBuffer("paramword word: ").append(paramword.getWord()).toString());

		// Builds one comma-separated guess with one slot per argument. An argument that cannot be
		// resolved adds nothing but its comma, or "null" for a call, which matches no type.
		String quickguess = "";
		Enumeration params = paramword.getTokens(",");
			DEBUG(new StringBuffer("possibleparameters: params==null? ").append((params==null)).toString());

			int counter = 0;
		while (params.hasMoreElements()) {
			Word w = (Word) params.nextElement();

				DEBUG(new StringBuffer("is ").append(++counter).append(" param null? ").append((w==null)).toString());
				DEBUG(new StringBuffer("param token: ").append(w).toString());
				DEBUG(new StringBuffer("param word: ").append(w.getWord()).toString());

			String primitive = getPrimitive(w);
			if (primitive != null) {
					DEBUG("primitive");
				quickguess += primitive;
			} else if (w.getSource().charAt(w.getEnd() - 1) == ')') {
				//it MAY be a method or a constructor
					DEBUG("found a paren at the end");
				// A call argument is cut down to its method or class name before its return type
				// is looked up. For example, "list.size()" becomes "size", and a leading "new " is
				// dropped.
				w.setEnd(w.getSource().indexOf("(", w.getBegin()));
				int i = w.getSource().indexOf("new ", w.getBegin());
				if (i != -1 && i < w.getEnd()) {
					w.setBegin(i + 4);
				}
				int j = w.getSource().lastIndexOf(".", w.getEnd());
				if (j != -1 && j > w.getBegin()) {
					w.setBegin(j + 1);
				}
				//now i have just the method name present
				String retvar = getReturnType(w);
					DEBUG(new StringBuffer(w.getWord()).append(" returns ").append(retvar).toString());
				quickguess += retvar;
			} 
			//if there is a space inside the token, the part before it is taken as a class
			else if (w.getSource().indexOf(" ", w.getBegin()) != -1
				&& w.getSource().indexOf(" ", w.getBegin()) < w.getEnd()) {

					DEBUG("found a space");
					// Only the text before the first space is resolved as a class.
					w.setEnd(w.getSource().indexOf(" ", w.getBegin()));
				String fullyqualified = fullyQualified(w);
				if (fullyqualified != null) {

					DTClass[] declaredclasses =
						source.getProjectFile().getDeclaredClasses();
					for (int i = 0; i < declaredclasses.length; i++) {
						// A class nested in one declared in this file is reduced to its simple
						// name.
						if ((fullyqualified.startsWith(
							declaredclasses[i].getName()
							+ "."))) {
							fullyqualified =
								fullyqualified.substring(
									fullyqualified.lastIndexOf(".") + 1);
							break;
						}
					}
					quickguess += fullyqualified;
				}
			} 
			
			//if it's declared in the class, print that
			else {
				String vartype = getVariable(w);
					DEBUG(new StringBuffer(w.getWord()).append(" is a ").append(vartype).toString());
				if (vartype != null) {
					quickguess += vartype;
				}
			}
			quickguess += ",";
		}

			// An empty argument list gives the single guess "()".
			if (quickguess.length() == 0) {
				String[] ret = { "()" };
				return ret;
			}

		// Drops the comma added after the last argument.
		if (quickguess.length() > 0) {
			quickguess
				= quickguess.substring(0, quickguess.length() - 1);
		}

		//First create a vector for all the parameters
		StringTokenizer st = new StringTokenizer(quickguess, ",");
		Vector allparams = new Vector();
		while (st.hasMoreTokens()) {
			allparams.addElement(st.nextToken());
		}

		int wildcardsleft = 0;
		//same as allparams but in an array
		String[] allparamsarr = new String[allparams.size()];
		for (int k = 0; k < allparams.size(); k++) {
			allparamsarr[k] = (String) allparams.elementAt(k);

			// Each wildcard stands for any of the seven types below, so n wildcards give 7^n
			// candidate lists.
			if (allparamsarr[k].equals("JAMcouldbeanything")) {
		
				wildcardsleft++;
			}
		}
		String[] wildcardvalues =
			{ "int", "long", "double", "float", "char", "byte", "short" };

			DEBUG(new StringBuffer("wildcardsleft = ").append(wildcardsleft).toString());
			DEBUG(new StringBuffer("wildcardvalues.length = ").append(wildcardvalues.length
			).toString());
			DEBUG(new StringBuffer("wildcardvalues.length^wildcardsleft = ").append(
			(Math.pow(wildcardvalues.length, wildcardsleft))).toString());
		// Sized 7^n; with no wildcards this is a single list.
		String[] allpossibleparams =
			new String[(int) Math.pow(wildcardvalues.length, wildcardsleft)];

		for (int k = 0; k < allparamsarr.length; k++) {
			//for each cards in the params, put it in the correct spot of the all possible params array
			if (!allparamsarr[k].equals("JAMcouldbeanything")) {
				// Concrete types are appended to every candidate.
				for (int j = 0; j < allpossibleparams.length; j++) {

					if (allpossibleparams[j] == null) {
						allpossibleparams[j] = new String();
					}
					allpossibleparams[j] += allparamsarr[k];
					allpossibleparams[j] += ",";
				}
			} else {
				// Each value of the current wildcard covers a run of getsplit consecutive slots.
				// With one wildcard, getsplit is 1, so slots 0 to 6 get int, long, ..., short in
				// turn.
				int getsplit = (int) Math.pow(wildcardvalues.length, wildcardsleft - 1);

					DEBUG(new StringBuffer("group: ").append(getsplit).toString());

				for (int m = 0; m < allpossibleparams.length; m += getsplit * wildcardvalues.length) {
					DEBUG(new StringBuffer("enter m loop: ").append(m).toString());
				for (int j = 0; j < getsplit * wildcardvalues.length; j += getsplit) {
					DEBUG(new StringBuffer("enter n loop: ").append(j).toString());
				for (int p = 0; p < getsplit; p++) {

					DEBUG(new StringBuffer("enter p loop: ").append(p).toString());
					DEBUG(new StringBuffer("index: ").append(m + j + p).append(" out of ").append(allpossibleparams.length).append(" possible").toString());
					if (allpossibleparams[m + j + p] == null) {
						allpossibleparams[m + j + p] = new String();
					}
					DEBUG(new StringBuffer("filling with ").append(wildcardvalues[j / getsplit]).toString());

									allpossibleparams[m + j + p] += wildcardvalues[j / getsplit];
									allpossibleparams[m + j + p] += ",";
				}
				}
				}
				wildcardsleft--;
			}
		}

		// Every candidate carries a trailing comma, which is replaced by the closing paren,
		// turning "int,char," into "(int,char)".
		for (int j = 0; j < allpossibleparams.length; j++) {
			if (allpossibleparams[j] != null) {
				allpossibleparams[j]
					= new StringBuffer("(")
					.append(
						allpossibleparams[j].substring(
							0,
							allpossibleparams[j].length() - 1))
					.append(")")
					.toString();
			}
			DEBUG(allpossibleparams[j]);
		}

		return allpossibleparams;
	}

	String getPrimitive(Word w) {

		// Returns a type name for literals and null for identifiers. "true" and "false" give
		// boolean, and a string literal gives java.lang.String. Any other word not starting like
		// an identifier, such as a number or char literal, gives the wildcard JAMcouldbeanything.
		if (w.getWord().equals("true") || w.getWord().equals("false")) {
			return "boolean";
		}

		char c = w.getWord().charAt(0);
		if (! Character.isJavaIdentifierStart(c)) {
			//If it is a string
			if (w.isStringLiteral()) {
				return "java.lang.String";
			}
			
			return "JAMcouldbeanything";
		} else {
			return null;
		}

	}

	// return a Word that is a reference to a classeinstance
	Word getReference(Word thisword) {
		// Takes the identifier just before the '.' at begin - 1, so for "list.size" it returns
		// "list". The end is fixed at the dot, and the scan starts one character before it.
		Word reference = new Word(thisword.getSource());
		reference.setEnd(thisword.getBegin() - 1);
		boolean started = false;
	  
		for (int k = thisword.getBegin() - 2; k >= 0 ; k--) {
		  
		  //is you hit a valid java character
			if (Character.isJavaIdentifierPart(reference.getSource().charAt(k))) {
		  	started = true;
		  	if (reference.getEnd() == -1) {
		  	  reference.setEnd(k+1);
				}
	  }
	  
			//or if you hit a delimiter and have already set the end
			else if (started) {
		  	reference.setBegin(k+1);
		  	break;
			}
		}
		
		DEBUG(new StringBuffer("the other class is declared locally as ").append(reference.getWord()).toString());
		return reference;
	}

	//assuming word is a method or constructor
	String getReturnType(Word methodordecl) {

		if (isConstructor(methodordecl)) {
			return (fullyQualified(methodordecl));
		} else {
			DTMethod m = getMethod(methodordecl);
			if (m == null) {
				return null;
			}
			return m.getReturnType().getName();
		}
	}

	//return null if not declared in method
	String getVariable(Word w) {
		
		if (w == null) {
			return null;
		}
		
		DTClass dtc = source.getProjectFile().getClosestClass(w.getBegin());
		
		if (dtc == null) {
			return null;
		}
		
		DTField[] fields = dtc.getAccessibleFields(dtc, true);

		DEBUG(new StringBuffer("fields length: ").append(fields.length).toString());

		for (int i = 0; i < fields.length; i++) {
		
			DEBUG(new StringBuffer("comparing ").append(w.getWord()).append(" to ").append(fields[i].getName()).toString());
			if (w.getWord().equals(fields[i].getName())) {
        String f = fields[i].toString();
			  // Uses the field's string form up to its first space.
			  return (f.substring(0,f.indexOf(" ")));
			}
		}

		// Fields of the closest class are checked before local declarations found by scanning the
		// source.
		return getDeclaration(w);
	}

	//returns true if the method is declared locally
	//if it is accessed solely by the name of the method it is local
	//If it uses a reference, then it must be external (various indications).
	//"this" is the only reference checked for
	boolean isClassMethod(Word methodword) {

		// A name not preceded by '.' is local. Otherwise the four characters before the dot must
		// be "this", as in "this.foo".
		return (
			 methodword.getSource().charAt(methodword.getBegin() - 1) != '.'
		    || methodword
				     .getSource()
				     .substring(methodword.getBegin() - 5, methodword.getBegin() - 1)
				     .equals("this"));
	}

	//return true if it is a constructor, false otherwise
	boolean isConstructor(Word w) {
				
    //check to see if the constructor immediately preceded by new
		int i = w.getBegin() - 1;
		// Skips whitespace backwards, then checks whether the three characters ending there spell
		// "new", so "new  Foo" matches.
		while (i >= 0) {
		  if (Character.isWhitespace(w.getSource().charAt(i))) i--;
		  else if (w.getSource().substring(i - 2, i+1).equals("new")) return true;
		  else break;
		}
		
		//otherwise if it is a method call directly preceded by new
		String s = w.getWord();
		
		if (s.indexOf("(") != -1) {
		  s = s.substring(0, s.indexOf("("));
		}
		
		//if the prefix is new, it IS a constructor
		if (s.startsWith("new ")) return true;
		return false;
	}

	//returns true if word is a primitive word
	boolean isPrimitive(Word w) {

		if (w.getWord().equals("true") || w.getWord().equals("false")) {
			return true;
		}

		// Quoted strings, char literals and numbers containing a '.' count; an integer literal
		// such as 5 does not.
		char c = w.getWord().charAt(0);
		if (!Character.isJavaIdentifierStart(c)) {
			
			//check to see if it is a string
			if (w.getWord().startsWith("\"") && w.getWord().endsWith("\"")) {
				return true;
			} else if (w.getWord().startsWith("'") && w.getWord().endsWith("'")) {
				return true;
			} else if (w.getWord().indexOf(".") != -1) {
				//a number containing a decimal point
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Grows relevantword to the identifier around the caret. The backward scan starts just before
	 * the cursor minus the selection length. The forward scan starts at the cursor and stops before
	 * the first non-identifier character. If no delimiter is hit, that bound keeps its previous
	 * value.
	 */
	private void parseSource() {
		  //get backwards
	  	for (int i = cursor - range.getLength() - 1; i >= 0; i--) {
		  	if (!Character.isJavaIdentifierPart(
			  relevantword.getSource().charAt(i))) {
		    	relevantword.setBegin(i + 1);
		  	break;
			}
	  	}
	  	//get forwards
	  	for (int i = cursor; i < relevantword.getSource().length(); i++) {
		  if (!Character.isJavaIdentifierPart(relevantword.getSource().charAt(i))) {
		    	relevantword.setEnd(i);
		    	break;
		  }
	  }

		DEBUG(new StringBuffer("RELEVANT: ").append(relevantword.getWord()).toString());


	}
}
