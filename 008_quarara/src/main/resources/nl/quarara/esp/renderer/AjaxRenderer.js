// The page script of the AjaxRenderer: posts the form of the screen back to ESP and runs the
// answer (espReplace with the screen's new HTML, then the queued statements).
var espBusy = false;
// The id of a button clicked while a post was under way: it is clicked when the answer is shown.
var espPending = null;

function espForm() {
  return document.getElementById('esp_form');
}

function espSet(name, value) {
  var field = espForm().elements[name];
  if (field) field.value = value == null ? '' : value;
}

// A screen that shows a file selection field (e.g. in a window) posts its file too.
function espIsMultipart() {
  return espForm().querySelector('.esp-screen[data-multipart="true"]') != null || espForm().querySelector('input[type="file"]') != null;
}

// Starts the screen: the Enter key in a field clicks the default action (a hidden one, a search
// panel's search without its button, only for the fields of its own panel).
function espInit() {
  var form = espForm();
  espCharts();
  espAutoReload();
  espDesigner();
  if (!form || form.espStarted) return;
  form.espStarted = true;
  form.addEventListener('pointerdown', espDesignerDown);
  form.addEventListener('keydown', function (e) {
    if (e.key != 'Enter' || !e.target || e.target.tagName == 'TEXTAREA' || e.target.tagName == 'BUTTON') return;
    var buttons = form.querySelectorAll('button.esp-default');
    for (var i = buttons.length - 1; i >= 0; i--) {
      if (!buttons[i].disabled && (buttons[i].hidden ? buttons[i].parentNode.parentNode.contains(e.target) : buttons[i].offsetParent != null)) {
        e.preventDefault();
        espAction(buttons[i]);
        return;
      }
    }
  });
}

// A click on an action: asks its confirmation, runs its script, opens its address or posts it.
function espAction(button) {
  if (espBusy) {
    espPending = button.id;
    return;
  }
  var data = button.dataset;
  if (data.confirm && !window.confirm(data.confirm)) return;
  if (data.script) {
    new Function(data.script)();
    if (!data.page && !data.method) return;
  }
  if (data.url && !data.page && !data.method) {
    window.open(data.url, '_blank');
    return;
  }
  var menu = button.closest('[data-context]');
  espSet('esp_context', menu ? menu.dataset.context : '');
  espSubmit(button.id, data.page, data.method, data.download == 'true', '');
}

// A changed field whose object listens to the event.
function espEvent(field, event) {
  espSet('esp_context', '');
  espSubmit(field.id, '', '', false, event);
}

// A field with autocomplete offers the values of its object that match the typed text.
function espAutocomplete(field) {
  var typed = field.value;
  var request = new XMLHttpRequest();
  request.open('GET', 'controller?esp_cid=' + encodeURIComponent(espForm().elements['esp_cid'].value) +
    '&esp_stream=' + encodeURIComponent(field.id) + '&esp_query=' + encodeURIComponent(typed));
  request.onload = function () {
    var list = document.getElementById(field.id + '_list');
    if (request.status != 200 || !list || field.value != typed) return;
    list.innerHTML = '';
    JSON.parse(request.responseText).forEach(function (entry) {
      var option = document.createElement('option');
      option.value = typeof entry == 'object' ? entry.value : entry;
      if (typeof entry == 'object') option.label = entry.label;
      list.appendChild(option);
    });
  };
  request.send();
}

// Calls a method of a page with extra parameters (the links of charts).
function invokeAdapter(page, method, query) {
  espSet('esp_context', '');
  espSubmit('', page, method, false, '', query);
}

function espSubmit(aid, page, method, download, event, query) {
  if (espBusy) return;
  var form = espForm();
  espSet('esp_aid', aid);
  espSet('esp_page', page);
  espSet('esp_action', method);
  espSet('event', event);
  var multipart = espIsMultipart();
  if (download) {
    // A file comes back: a plain post into the hidden frame, the page stays.
    form.action = 'controller' + (multipart ? '?multipart=true' : '');
    form.enctype = multipart ? 'multipart/form-data' : 'application/x-www-form-urlencoded';
    form.target = 'esp_download';
    form.submit();
    form.target = '';
    return;
  }
  espBusy = true;
  document.body.style.cursor = 'wait';
  var data = new FormData(form);
  var request = new XMLHttpRequest();
  request.open('POST', 'controller?updates=true' + (multipart ? '&multipart=true' : '') + (query ? '&' + query : ''));
  request.onload = function () {
    espBusy = false;
    document.body.style.cursor = '';
    if (request.status == 200 && (request.getResponseHeader('Content-Type') || '').indexOf('javascript') >= 0) {
      new Function(request.responseText)();
    } else {
      document.open();
      document.write(request.responseText);
      document.close();
    }
    var pending = espPending && document.getElementById(espPending);
    espPending = null;
    if (pending && !pending.disabled) espAction(pending);
  };
  request.onerror = function () {
    espBusy = false;
    document.body.style.cursor = '';
    window.alert('The server did not answer.');
  };
  if (multipart) {
    request.send(data);
  } else {
    request.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded; charset=UTF-8');
    request.send(new URLSearchParams(data).toString());
  }
}

// A click on a table row (not on its box, menu or buttons) runs the row action of the table for that row.
function espRowClick(event, row) {
  if (event.target.closest('input, button, select, textarea, a, details')) return;
  espSet('esp_context', row.id);
  espSubmit(row.dataset.action, row.dataset.page, row.dataset.method, false, '');
}

function espEscape(text) {
  return String(text == null ? '' : text).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;');
}

// Draws the charts of the screen: a bar per value, a group of bars per category.
function espCharts() {
  var charts = document.querySelectorAll('.esp-chart[data-chart]');
  for (var c = 0; c < charts.length; c++) {
    var chart = charts[c], data = JSON.parse(chart.dataset.chart), max = 0;
    data.categories.forEach(function (cat) { cat.values.forEach(function (v) { if (v != null && Math.abs(v) > max) max = Math.abs(v); }); });
    var width = 600, height = 260, top = 10, bottom = 40;
    var group = width / Math.max(1, data.categories.length), bar = group * 0.8 / Math.max(1, data.series.length);
    var svg = '<svg xmlns="http://www.w3.org/2000/svg" width="' + width + '" height="' + height + '">';
    data.categories.forEach(function (cat, i) {
      cat.values.forEach(function (v, j) {
        if (v == null) return;
        var h = max == 0 ? 0 : Math.abs(v) / max * (height - top - bottom);
        var color = (data.series[j] && data.series[j].color) || cat.color || '#4a7ab5';
        svg += '<rect x="' + (i * group + group * 0.1 + j * bar) + '" y="' + (height - bottom - h) + '" width="' + (bar - 1) + '" height="' + h + '" fill="' + espEscape(color) + '"' + (cat.alpha ? ' fill-opacity="' + cat.alpha / 100 + '"' : '') +
          (cat.link || (cat.links && cat.links[j]) ? ' style="cursor:pointer" data-link="' + i + '" data-value="' + j + '"' : '') + '><title>' + espEscape(cat.tooltip || cat.name) + ': ' + v + '</title></rect>';
      });
      svg += '<text x="' + (i * group + group / 2) + '" y="' + (height - bottom + 15) + '" font-size="11" text-anchor="middle">' + espEscape(cat.name) + '</text>';
    });
    var legend = data.series.map(function (s) { return '<span style="color:' + espEscape(s.color) + '">&#9632; ' + espEscape(s.name) + '</span>'; }).join(' ');
    chart.insertAdjacentHTML('beforeend', svg + '</svg><div class="esp-chart-legend">' + legend + '</div>');
    chart.querySelectorAll('rect[data-link]').forEach(function (rect) {
      rect.addEventListener('click', function () { var cat = data.categories[rect.dataset.link]; new Function((cat.links && cat.links[rect.dataset.value]) || cat.link)(); });
    });
  }
}

// An object with data-autoreload (seconds) posts its event "autoreload" after that time.
var espReloadTimer = null;
function espAutoReload() {
  if (espReloadTimer) clearTimeout(espReloadTimer);
  espReloadTimer = null;
  var object = document.querySelector('#esp_screen [data-autoreload]');
  if (object) {
    espReloadTimer = setTimeout(function () {
      espSet('esp_context', '');
      espSubmit(object.id, '', '', false, 'autoreload');
    }, 1000 * parseInt(object.dataset.autoreload, 10));
  }
}

// The answer of an update: the screen's new HTML.
function espReplace(html) {
  // the field the user went on to keeps the focus when the screen comes back
  var active = document.activeElement ? document.activeElement.id : '';
  document.getElementById('esp_screen').innerHTML = html;
  if (active) espFocus(active);
  espCharts();
  espAutoReload();
  espDesigner();
}

function espNavigate(url) {
  window.location.href = url;
}

function espFocus(id) {
  var field = document.getElementById(id);
  if (field && field.focus) field.focus();
}

// Closes the window of a page that an other application opened.
function closeTop() {
  window.top.close();
}

// The designer of a screen the user lays out (a VariableScreen in edit mode). The objects of an
// unlocked absolute layout (class esp-absle) are selected by a click (Ctrl or Shift adds to the
// selection), moved by dragging and sized by dragging their lower right corner. A change within a
// layout goes into a field "<layout name>$<object name>" that the layout takes back with the next
// post; an object dropped on another layout (or on the window of elements) is posted at once as a
// drop. The edit actions of the screen call the functions below on the selection.
var espSelected = [];
var espTabSequence = 0;

// A new drawing: no selection, no tab sequence picked yet, the tab indexes of the layouts; a
// layout that gets no height from its place (as in a window) takes that of its objects.
function espDesigner() {
  espSelected = [];
  espTabSequence = 0;
  document.querySelectorAll('.esp-absolute-layout').forEach(function (layout) {
    if (layout.clientHeight > 0) return;
    var height = 0;
    for (var i = 0; i < layout.children.length; i++) height = Math.max(height, layout.children[i].offsetTop + layout.children[i].offsetHeight);
    layout.style.height = height + 'px';
  });
  document.querySelectorAll('.esp-absle[data-tabindex]').forEach(function (absle) {
    absle.querySelectorAll('input, select, textarea, button').forEach(function (field) { field.tabIndex = absle.dataset.tabindex; });
  });
}

// A hidden field of the form, posted with the next request.
function espHidden(name, value) {
  var field = espForm().elements[name];
  if (!field) {
    field = document.createElement('input');
    field.type = 'hidden';
    field.name = name;
    document.getElementById('esp_screen').appendChild(field);
  }
  field.value = value;
}

// Keeps the place and size of the object for its layout.
function espAbsleUpdate(absle) {
  var value = "left='" + absle.offsetLeft + "',top='" + absle.offsetTop + "'";
  if (absle.style.width) value += ",width='" + absle.offsetWidth + "'";
  if (absle.style.height) value += ",height='" + absle.offsetHeight + "'";
  if (absle.style.getPropertyValue('--label-width')) value += ",labelwidth='" + parseInt(absle.style.getPropertyValue('--label-width'), 10) + "'";
  espHidden(absle.parentNode.dataset.name + '$' + absle.dataset.name, value + ';');
}

function espSelect(absle, add) {
  if (!add) {
    espSelected.forEach(function (a) { a.classList.remove('esp-absle-selected'); });
    espSelected = [];
  }
  var index = espSelected.indexOf(absle);
  if (index >= 0) espSelected.splice(index, 1);
  else espSelected.push(absle);
  absle.classList.toggle('esp-absle-selected', index < 0);
}

// The unlocked layout under the point that is not (in) the dragged object.
function espDropTarget(absle, x, y) {
  var elements = document.elementsFromPoint(x, y);
  for (var i = 0; i < elements.length; i++) {
    var layout = elements[i].closest('.esp-unlocked');
    if (layout && !absle.contains(layout)) return layout;
  }
  return null;
}

function espDesignerDown(e) {
  var absle = e.target.closest('.esp-unlocked > .esp-absle');
  if (!absle || e.button != 0 || e.target.closest('details')) return;
  var screen = absle.closest('.esp-variable-screen');
  if (screen && screen.dataset.tabsequence) {
    // the objects get their tab index in the order they are clicked
    absle.dataset.order = ++espTabSequence;
    espHidden('vs' + screen.id + '$' + absle.parentNode.id + '$' + absle.dataset.id, 'selectElementForTabSequence#' + espTabSequence);
    return;
  }
  e.preventDefault();
  var rect = absle.getBoundingClientRect(), x = e.clientX, y = e.clientY, moved = false;
  var resize = x > rect.right - 10 && y > rect.bottom - 10;
  var ghost = absle.cloneNode(true);
  ghost.classList.add('esp-ghost');
  ghost.style.left = rect.left + 'px';
  ghost.style.top = rect.top + 'px';
  ghost.style.width = rect.width + 'px';
  ghost.style.height = rect.height + 'px';
  function move(m) {
    if (!moved && Math.abs(m.clientX - x) + Math.abs(m.clientY - y) < 4) return;
    if (!moved) document.body.appendChild(ghost);
    moved = true;
    if (resize) {
      ghost.style.width = rect.width + m.clientX - x + 'px';
      ghost.style.height = rect.height + m.clientY - y + 'px';
    } else {
      ghost.style.left = rect.left + m.clientX - x + 'px';
      ghost.style.top = rect.top + m.clientY - y + 'px';
    }
  }
  function up(u) {
    document.removeEventListener('pointermove', move);
    document.removeEventListener('pointerup', up);
    ghost.remove();
    if (!moved) {
      espSelect(absle, u.ctrlKey || u.shiftKey);
      return;
    }
    var dx = u.clientX - x, dy = u.clientY - y, target = resize ? absle.parentNode : espDropTarget(absle, u.clientX, u.clientY);
    if (target == absle.parentNode) {
      if (resize) {
        absle.style.width = rect.width + dx + 'px';
        absle.style.height = rect.height + dy + 'px';
      } else {
        absle.style.left = absle.offsetLeft + dx + 'px';
        absle.style.top = absle.offsetTop + dy + 'px';
      }
      espAbsleUpdate(absle);
    } else if (target) {
      var place = target.getBoundingClientRect();
      espSubmit('', '', '', false, 'drop', 'esp_drop=' + encodeURIComponent([absle.dataset.id, absle.parentNode.id, target.id,
        Math.round(rect.left + dx + scrollX), Math.round(rect.top + dy + scrollY), Math.round(place.left + scrollX), Math.round(place.top + scrollY),
        target.clientLeft, target.clientTop].join(',')));
    }
  }
  document.addEventListener('pointermove', move);
  document.addEventListener('pointerup', up);
}

// Aligns the selected objects on the side ('left', 'right', 'top', 'bottom') of the first selected.
function alignSelAbsles(side) {
  var first = espSelected[0];
  espSelected.forEach(function (a) {
    if (side == 'left') a.style.left = first.offsetLeft + 'px';
    else if (side == 'right') a.style.left = first.offsetLeft + first.offsetWidth - a.offsetWidth + 'px';
    else if (side == 'top') a.style.top = first.offsetTop + 'px';
    else a.style.top = first.offsetTop + first.offsetHeight - a.offsetHeight + 'px';
    espAbsleUpdate(a);
  });
}

// Spreads the selected objects evenly ('horizontal' or 'vertical') between the outer two.
function setSpacingSelAbsles(direction) {
  var horizontal = direction == 'horizontal', place = horizontal ? 'offsetLeft' : 'offsetTop', size = horizontal ? 'offsetWidth' : 'offsetHeight';
  var list = espSelected.slice().sort(function (a, b) { return a[place] - b[place]; });
  if (list.length < 3) return;
  var last = list[list.length - 1], room = last[place] + last[size] - list[0][place], at = list[0][place];
  list.forEach(function (a) { room -= a[size]; });
  list.forEach(function (a) {
    a.style[horizontal ? 'left' : 'top'] = Math.round(at) + 'px';
    at += a[size] + room / (list.length - 1);
    espAbsleUpdate(a);
  });
}

// Gives the selected objects the width ('horizontal') or height ('vertical') of the first selected.
function sizeSelAbsles(direction) {
  var horizontal = direction == 'horizontal', size = espSelected.length ? espSelected[0][horizontal ? 'offsetWidth' : 'offsetHeight'] : 0;
  espSelected.forEach(function (a) {
    a.style[horizontal ? 'width' : 'height'] = size + 'px';
    espAbsleUpdate(a);
  });
}

// Gives the selected objects the label width of the first selected.
function sizeLabelSelAbsles() {
  var label = espSelected.length ? espSelected[0].querySelector('.esp-field-label') : null;
  if (!label) return;
  espSelected.forEach(function (a) {
    a.style.setProperty('--label-width', label.offsetWidth + 'px');
    espAbsleUpdate(a);
  });
}

// Ends the tab sequence mode of the screen; the picked tab indexes go with it.
function saveTabSequence(id) {
  espHidden('vs' + id, 'saveTabSequence');
  espSubmit('', '', '', false, '');
}

// Draws the screen anew as the server holds it.
function rebuildScreen(id) {
  espSubmit('', '', '', false, '');
}

// A command of a layout's menu on the object (a group or tabbed panel) in its layout.
function espAbsleCommand(id, command) {
  var absle = document.getElementById(id).closest('.esp-absle');
  espHidden('vs' + absle.closest('.esp-variable-screen').id + '$' + absle.parentNode.id + '$' + absle.dataset.id, command);
  espSubmit('', '', '', false, '');
}

function fillAbsle(id) {
  espAbsleCommand(id, 'fill');
}

function deleteAbsleFromScreen(id) {
  espAbsleCommand(id, 'delete');
}
